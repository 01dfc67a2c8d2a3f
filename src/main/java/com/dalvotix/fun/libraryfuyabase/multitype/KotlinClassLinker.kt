package com.dalvotix.`fun`.libraryfuyabase.multitype

import kotlin.reflect.KClass

/**
 * 不同数据类型KClass对应不同ItemViewDelegate的关联器
 *
 */
interface KotlinClassLinker<T : Any> {
    /**
     * 与类型对应的index。 [index]
     *
     * @param item     数据
     * @param position 这是数据在列表中的位置
     * @return the item type
     */
    fun index(position: Int, item: T): KClass<out ItemViewDelegate<T, *>>
}
