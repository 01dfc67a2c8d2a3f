package com.dalvotix.`fun`.libraryfuyabase.multitype

/**
 * 单类型的item内容组织起来并为每种类型找到对应的[ItemViewDelegate]
 */
interface Linker<T : Any> {
    /**
     * 与类型对应的index。 [ItemViewDelegate]的下标
     *
     * @param item     数据
     * @param position 这是数据在列表中的位置
     * @return the item type
     */
    fun index(position: Int, item: T): Int
}
