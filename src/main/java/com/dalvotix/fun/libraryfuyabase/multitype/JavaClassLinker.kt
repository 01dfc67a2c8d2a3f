package com.dalvotix.`fun`.libraryfuyabase.multitype

/**
 * 不同数据类型Class对应不同ItemViewDelegate的关联器
 *
 */
interface JavaClassLinker<T> {
    /**
     * 与类型对应的index。 [index]
     *
     * @param item     数据
     * @param position 这是数据在列表中的位置
     * @return the item type
     */
    fun index(position: Int, item: T): Class<out ItemViewDelegate<T, *>>
}
