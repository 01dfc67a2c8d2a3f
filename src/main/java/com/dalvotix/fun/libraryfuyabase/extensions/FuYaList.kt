/*
 * Small collection helpers. A null receiver counts as empty, and a null ArrayList is replaced by a
 * new empty one.
 */
package com.dalvotix.`fun`.libraryfuyabase.extensions

import java.util.ArrayList
import java.util.Collections

/**
 * Swaps the two elements in place with set, so the list must allow elements to be replaced.
 */
fun List<*>.swap(fromPosition: Int, toPosition: Int) = Collections.swap(this, fromPosition, toPosition)

fun <T: Collection<*>?> T?.isNullOrEmpty() =  this == null || this.isEmpty()

fun <T: Collection<*>?> T?.isNotNullAndEmpty() =  !this.isNullOrEmpty()

fun <T> ArrayList<T>?.orEmpty() : ArrayList<T> = this ?: ArrayList()
