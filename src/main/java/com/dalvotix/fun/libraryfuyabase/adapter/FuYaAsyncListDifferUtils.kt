package com.dalvotix.`fun`.libraryfuyabase.adapter

import androidx.recyclerview.widget.AsyncListDiffer

/**
 * Wraps an adapter's own AsyncListDiffer (for example `MultiTypeAdapter.mDiffer`), so the lists
 * set here are diffed against what that adapter shows.
 */
class FuYaAsyncListDifferUtils<T>(private val differ: AsyncListDiffer<T>) {

    /**
     * Shows exactly newItems. A copy is submitted, so later changes to the caller's list do not
     * reach the differ behind its back.
     */
    fun setData(newItems: List<T>) {
        // AsyncListDiffer ignores a list that is the same instance it already holds; a fresh copy
        // always gets diffed.
        differ.submitList(ArrayList(newItems))
    }
}
