/*
 * One check of whether a value, possibly null, is valid.
 */
package validation

// 值校验
interface ValueValidator {
    fun isValidValue(value: Any?): Boolean
}
