/*
 * Declares a single callback that accepts a possibly null result.
 */
package result

// 结果消费
interface ResultConsumer {
    fun consume(result: Any?)
}
