/*
 * Wrappers over standard String and CharSequence functions for prefix and suffix tests, substrings
 * around delimiters, searching, trimming, padding, replacing and splitting, several with fixed
 * literal arguments. Each returns the library result, and strings are immutable, so no input is
 * altered.
 */
@file:JvmName("AppStringsKt")
@file:JvmMultifileClass

package kotlin.text

/**
 * Tests, ignoring case, whether prefix occurs at startIndex: "xABc" with "ab" at 1 gives true. An
 * out-of-range startIndex gives false.
 */
public fun A(startIndex: Int, string: String, prefix: String): Boolean = string.startsWith(prefix, startIndex, ignoreCase = true)

inline public fun B(string: String, prefix: String): Boolean = string.startsWith(prefix, ignoreCase = true)

/**
 * Case-sensitive counterpart of A.
 */
inline fun C(startIndex: Int, string: String, prefix: String): Boolean =
    string.startsWith(prefix, startIndex)

/**
 * Returns false for an empty string.
 */
public fun D(string: String, char: Char): Boolean = string.startsWith(char)

inline fun E(string: String, prefix: String): Boolean = string.startsWith(prefix)

/**
 * Returns the text after the first '$', or the whole string when there is none: "a$b$c" gives
 * "b$c".
 */
public inline fun F(string: String): String =
    string.substringAfter('$')

public inline fun G(string: String, delimiter: String): String =
    string.substringAfter(delimiter)

/**
 * "a.b.c" gives "c", and a string with no dot gives "".
 */
inline fun H(string: String): String =
    string.substringAfterLast('.', "")

/**
 * Unlike H, a string with no dot is returned whole.
 */
public inline fun I(string: String): String =
    string.substringAfterLast('.')

/**
 * Returns the whole string when it has no '!'.
 */
inline public fun J(string: String): String =
    string.substringBefore('!')

inline public fun K(string: String): String =
    string.substringBefore("#")

/**
 * "a.b.c" gives "a.b", and a string with no dot is returned whole.
 */
fun L(string: String): String =
    string.substringBeforeLast(".")

/**
 * Strings shorter than 5 chars are returned whole.
 */
public fun M(string: String): String = string.takeLast(5)

/**
 * Strips chars for which isWhitespace is true from both ends.
 */
inline public fun N(string: String): CharSequence = (string as CharSequence).trim()

/**
 * Removes leading whitespace and the "|" margin from each line, and drops a blank first and last
 * line.
 */
public inline fun O(string: String): String = string.trimMargin()

/**
 * An empty other always matches.
 */
inline public fun a(string: String, other: String) = string.contains(other, ignoreCase = true)

public inline fun b(string: String, char: Char): Boolean = string.contains(char)

public inline fun c(string: String, other: String): Boolean = string.contains(other)

/**
 * An empty string stays empty.
 */
inline public fun d(string: String): String {
    return string.drop(1)
}

/**
 * Ignores case, so ".CLASS" also matches.
 */
inline fun e(string: String): Boolean = string.endsWith(".class", ignoreCase = true)

public fun f(string: String, char: Char): Boolean = string.endsWith(char)

public fun g(string: String, suffix: String): Boolean = string.endsWith(suffix)

/**
 * Two nulls count as equal; a single null does not match a non-null string.
 */
inline fun h(string: String?, other: String?): Boolean = string.equals(other, ignoreCase = true)

/**
 * The literal is non-empty, so this always returns 'd'.
 */
public inline fun i(): Char? = "dimension".firstOrNull()

/**
 * Returns length - 1, which is -1 for an empty string.
 */
inline fun j(string: String): Int = string.lastIndex

// Bit 2 of defaultMask makes the search start at index 0.
public fun k(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int =
    sequence.indexOf(char, if ((defaultMask and 2) != 0) 0 else startIndex)

// Bit 2 of defaultMask makes the search start at index 0.
public fun l(string: String, startIndex: Int, defaultMask: Int, sequence: CharSequence): Int =
    sequence.indexOf(string, if ((defaultMask and 2) != 0) 0 else startIndex)

/**
 * True for an empty string or one made only of whitespace.
 */
inline fun m(string: String): Boolean = string.isBlank()

// Bit 2 of defaultMask makes the search start at the last index.
public fun n(string: String, startIndex: Int, defaultMask: Int, char: Char): Int =
    string.lastIndexOf(char, if ((defaultMask and 2) != 0) string.lastIndex else startIndex)

/**
 * Returns -1 when other is absent.
 */
public inline fun o(string: String, other: String): Int = string.lastIndexOf(other)

/**
 * "7" with length 3 gives "007". A string already that long is unchanged, and a negative length
 * throws.
 */
fun p(length: Int, string: String): String = string.padStart(length, '0')

/**
 * Compares length chars from thisOffset with the start of "Infinity", ignoring case: "-inf" with
 * offset 1 and length 3 gives true. It is false if either region runs past its end.
 */
public fun q(string: String, thisOffset: Int, length: Int): Boolean =
    string.regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)

/**
 * Case-sensitive, and false if either region runs past its end.
 */
public fun r(string: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean =
    string.regionMatches(thisOffset, other, otherOffset, length)

/**
 * The string comes back unchanged unless it starts with prefix.
 */
public fun s(string: String, prefix: String): String = string.removePrefix(prefix)

/**
 * Removes one trailing "Client": "HttpClient" gives "Http".
 */
inline public fun t(string: String): String {
    return string.removeSuffix("Client")
}

/**
 * Strips quotes only when both ends have one: "\"a\"" gives "a", while "\"a" and a lone "\"" are
 * unchanged.
 */
inline public fun u(string: String): String {
    return string.removeSurrounding("\"")
}

/**
 * "ab" with 3 gives "ababab" and 0 gives "". A negative count throws.
 */
public fun v(count: Int, string: String): String {
    return string.repeat(count)
}

public inline fun w(string: String, oldChar: Char, newChar: Char): String =
    string.replace(oldChar, newChar)

/**
 * Replaces non-overlapping matches left to right: "aaa" with "aa" to "b" gives "ba".
 */
inline fun x(string: String, oldValue: String, newValue: String): String =
    string.replace(oldValue, newValue)

/**
 * "a,b;c" split on "," and ";" gives [a, b, c]. Adjacent delimiters produce empty strings.
 */
public inline fun y(sequence: CharSequence, delimiters: Array<String>): List<String> = sequence.split(*delimiters)

/**
 * Splits on any of the chars, so adjacent delimiters also give empty strings.
 */
public fun z(string: String, delimiters: CharArray): List<String> = string.split(*delimiters)
