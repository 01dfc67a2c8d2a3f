/*
 * Pairs an item class with the delegate and linker used for it, as one immutable value.
 */
package com.dalvotix.`fun`.libraryfuyabase.multitype

 data class Type<T : Any>(
    val clazz: Class<out T>,
    val delegate: ItemViewDelegate<T, *>,
    val linker: Linker<T>
)
