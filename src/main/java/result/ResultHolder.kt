/*
 * Declares a single factory call that returns a new, possibly null, result object.
 */
package result

// 结果对象的工厂
interface ResultHolder {
    fun create(): Any?
}
