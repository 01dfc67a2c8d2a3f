/*
 * Maps every item to delegate index 0, ignoring position and value.
 */
package com.dalvotix.`fun`.libraryfuyabase.multitype

/**
 * 默认的类型关联。
 * 用于把单类型的item内容组织起来并为每种类型找到对应的[ItemViewDelegate]
 *
 */
class DefaultLinker<T : Any> : Linker<T> {

    override fun index(position: Int, item: T): Int {
        return 0
    }
}
