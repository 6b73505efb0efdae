/*
 * Single-call wrappers over standard collection extensions: bulk adding, binary search, dropping
 * the last element, first, last, min, max and single lookups, set intersection and filtering,
 * joining to text, sorting and zipping. No state is shared, and each result comes straight from
 * the library.
 */
@file:JvmName("AppCollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.EnumSet
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence
import okio.ByteString

/**
 * Adds elements in iteration order. The Boolean result is discarded, so callers can't tell whether
 * the collection changed.
 */
inline public fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

public fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

inline public fun c(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

/**
 * The list must be sorted ascending. The result is the found index, or -(insertion point) - 1 when
 * the element is absent, e.g. -1 when it would go first.
 */
public fun d(list: List<ByteString?>, element: ByteString?): Int = list.binarySearch(element)

/**
 * Returns the real size only for a Collection. Any other Iterable yields 10 without being
 * iterated, whatever its length.
 */
inline public fun e(iterable: Iterable<Any?>): Int =
    if (iterable is Collection<*>) iterable.size else 10

/**
 * Returns a new list without the last element. Empty and one-element lists both give an empty
 * list.
 */
inline public fun f(list: List<Any?>): List<Any?> {
    return list.dropLast(1)
}

/**
 * Null means either an empty set or a null first element.
 */
public fun g(set: Set<Any?>): Any? = set.firstOrNull()

/**
 * Gives 0..size-1, so an empty collection gives the empty range 0..-1.
 */
public fun h(collection: Collection<*>): IntRange = collection.indices

/**
 * Returns a new set of set's elements that are also in other, in set's order. Neither input is
 * changed.
 */
public fun <E : Enum<E>> i(set: EnumSet<E>, other: Set<E>): Set<E> {
    return set.intersect(other)
}

/**
 * Writes no prefix or postfix, and returns the same buffer it was given.
 */
inline public fun j(iterable: Iterable<Any?>, buffer: StringBuilder, separator: String): Appendable {
    return iterable.joinTo(buffer, separator)
}

// Bits of defaultMask pick joinToString's defaults: 1 separator, 2 prefix, 4 postfix, 16 truncated, 32 transform.
// There is no limit argument, so the limit is always its default, -1 (bit 8 changes nothing).
// A null text argument is written as "null", as StringBuilder.append does.
public fun k(iterable: Iterable<Any?>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, defaultMask: Int): String =
    iterable.joinToString(
        separator = if ((defaultMask and 1) != 0) ", " else separator.toString(),
        prefix = if ((defaultMask and 2) != 0) "" else prefix.toString(),
        postfix = if ((defaultMask and 4) != 0) "" else postfix.toString(),
        limit = -1,
        truncated = if ((defaultMask and 16) != 0) "..." else "null",
        transform = if ((defaultMask and 32) != 0) null else transform
    )

/**
 * Null means either an empty list or a null last element.
 */
public fun l(list: ArrayList<Any?>): Any? = list.lastOrNull()

@Suppress("DEPRECATION")
public fun <T : Comparable<T>> m(collection: Collection<T>): T? = collection.max()

/**
 * Returns null for an empty list.
 */
public fun <T : Comparable<T>> n(list: ArrayList<T>): T? = list.minOrNull()

/**
 * Removes the last element. An empty list is left as it is, with no exception.
 */
public fun o(list: ArrayList<Any?>) {
    list.removeLastOrNull()
}

/**
 * Removes, in place, every element for which predicate returns false.
 */
public fun <E : Enum<E>> p(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Throws NoSuchElementException when empty and IllegalArgumentException when there is more than
 * one element.
 */
public fun q(collection: Collection<Any?>): Any? = collection.single()

/**
 * The sort is stable and returns a new list, leaving the input unchanged.
 */
public fun <T> r(list: List<T>, comparator: Comparator<in T>): List<T> {
    return list.sortedWith(comparator)
}

/**
 * Pairs elements by position and stops at the shorter input: [a, b, c] with [1, 2] gives [(a, 1),
 * (b, 2)].
 */
public fun s(iterable: Iterable<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> = iterable.zip(other)
