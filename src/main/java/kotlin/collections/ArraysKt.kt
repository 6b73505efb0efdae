/*
 * Thin wrappers around the standard library's array functions copyInto, fill, joinTo,
 * joinToString, sort and sortDescending, some with arguments fixed to constants. Each function
 * makes a single library call and keeps no state, so they can be called in any order. Bounds
 * errors come straight from the library calls. Functions f and j take a bit mask that, for each
 * argument, chooses between the caller's value and the library default.
 */
@file:JvmName("AppArraysKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package kotlin.collections

import fill.FillValue
import kotlinx.coroutines.internal.Symbol

/**
 * Copies source[startIndex until endIndex] into destination from destinationOffset, with the end
 * index exclusive. For example, startIndex 2, endIndex 5 and offset 0 write three ints to
 * destination[0..2]. copyInto throws if either range falls outside its array, and the returned
 * array is discarded.
 */
inline public fun a(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

inline fun b(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

inline public fun c(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

inline public fun d(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

inline public fun e(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// Bits of defaultMask pick copyInto's defaults: 2 for destinationOffset, 8 for endIndex.
inline public fun f(destinationOffset: Int, endIndex: Int, source: IntArray, destination: IntArray, defaultMask: Int) {
    // The start index is always 0. Mask 10 (bits 2 and 8) copies the whole source to the front of
    // destination. Mask 0 with offset 3 and endIndex 4 copies source[0..3] into destination[3..6].
    source.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultMask and 8) != 0) source.size else endIndex
    )
}

/**
 * The destination offset keeps its default of 0, so the copied slice lands at the front of
 * destination.
 */
public fun g(source: ByteArray, startIndex: Int, endIndex: Int, destination: ByteArray) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Copies the whole source, so destination needs at least destinationOffset + source.size slots.
 * Function i below does the same for longs.
 */
inline public fun h(source: FloatArray, destination: FloatArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

inline public fun i(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// Bits of defaultMask pick copyInto's defaults: 2 for destinationOffset, 8 for endIndex.
inline public fun j(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, defaultMask: Int) {
    source.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultMask and 8) != 0) source.size else endIndex
    )
}

/**
 * Stores the same element reference in [fromIndex, toIndex). An empty range changes nothing.
 */
public inline fun k(array: Array<Any?>, element: FillValue?, fromIndex: Int, toIndex: Int) {
    array.fill(element, fromIndex, toIndex)
}

inline public fun l(array: IntArray) {
    array.fill(-1)
}

inline public fun m(array: LongArray) {
    // Writes the same fixed long into every slot.
    array.fill(-9187201950435737472L)
}

/**
 * Every slot gets the same symbol reference, or null.
 */
inline public fun n(array: Array<Any?>, symbol: Symbol?) {
    array.fill(symbol)
}

/**
 * Elements are separated by ", " and wrapped in "<" and ">", so [1, 2] appends "<1, 2>". A null
 * transform uses each element's string form.
 */
inline public fun o(array: Array<Any?>, buffer: StringBuilder, noinline transform: ((Any?) -> CharSequence)?) {
    array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

/**
 * [1, 2] gives "1, 2" and an empty array gives "".
 */
inline public fun p(array: Array<Any?>): String {
    return array.joinToString()
}

/**
 * Sorts only [0, toIndex) in ascending order and leaves the rest untouched. A toIndex beyond the
 * size throws.
 */
inline fun q(array: FloatArray, toIndex: Int): Unit {
        array.sort(0, toIndex)
    }

inline fun r(array: IntArray, toIndex: Int): Unit {
        array.sort(0, toIndex)
    }

inline public fun s(array: LongArray, toIndex: Int): Unit {
        array.sort(0, toIndex)
    }

/**
 * Sorts the same prefix in descending order: [1, 3, 2, 5] with toIndex 3 becomes [3, 2, 1, 5].
 */
inline fun t(array: FloatArray, toIndex: Int): Unit {
    array.sortDescending(0, toIndex)
}

inline fun u(array: IntArray, toIndex: Int): Unit {
    array.sortDescending(0, toIndex)
}

inline public fun v(array: LongArray, toIndex: Int): Unit {
    array.sortDescending(0, toIndex)
}
