/*
 * Backs a RecyclerView adapter with the AsyncListDiffer in mDiffer, so new lists are diffed off
 * the main thread before rows change. Every list operation and the item count go through mDiffer;
 * while it is null they do nothing and the count is 0. Each row inflates getLayout() through data
 * binding, gets mViewModel once when created and gets its item each time it is bound.
 */
package com.dalvotix.`fun`.libraryfuyabase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * 运用AsyncListDiffer多线程运算出需要变化的条目更新
 *      ！！《》注意：调用updata（）方法会将已有条目复制到新集合中！！《》
*/
@Suppress("UNCHECKED_CAST")
abstract class FuYaBaseAsyncListDifferAdapter<T, DB : ViewDataBinding, VM> : RecyclerView.Adapter<FuYaBaseAsyncListDifferAdapter.BaseViewHolder>() {

    var mDiffer: AsyncListDiffer<T>? = null
    var mViewModel: VM? = null

    /**
     * Optional method - view model id inside layout
     *
     * @return id
     */
    open fun getViewModelId(): Int {
        return 0
    }

    /**
     * Layout inside view holder
     *
     * @return the layout res id for recyclerview item
     */
    abstract fun getLayout(): Int

    /**
     * Binding id for entity
     *
     * @return id
     */
    abstract fun getItemId(): Int

    fun updata(newItems: List<T>) {
        updata(newItems, null)
    }

    /**
     * Merges into a LinkedHashSet, existing items first, so duplicates keep their earlier
     * position: current [a,b] plus new [b,c] submits [a,b,c].
     */
    fun updata(newItems: List<T>, commitCallback: Runnable?) {
        val lst: MutableSet<T> = LinkedHashSet()
        mDiffer?.apply {
            if (this.currentList != null) {
                lst.addAll(this.currentList)
            }
        }
        lst.addAll(newItems)
        // Only an ArrayList is refilled and submitted, and it is the caller's own list that is
        // rewritten; any other List type leaves the adapter unchanged.
        if (newItems is ArrayList<*>) {
            (newItems as ArrayList<T>).clear()
            newItems.addAll(lst)
            mDiffer?.apply {
                submitList(newItems, commitCallback)
            }

        }
    }

    /**
     * 将新数据添加到已有条目之前并去重，只处理ArrayList
     * @param newItems List<T>
     * @param commitCallback Runnable?
     */
    fun addFirstData(newItems: List<T>, commitCallback: Runnable?) {
        val lst: MutableSet<T> = LinkedHashSet()
        // Returns at once for a non-ArrayList, so nothing is submitted.
        if (newItems !is ArrayList<*>) {
            return
        }
        newItems as ArrayList<T>
        mDiffer?.apply {
            if (this.currentList != null) {
                newItems.addAll(this.currentList)
            }
        }
        // Reversing before and after the set keeps each item's last occurrence: new [a,c] plus
        // current [b,a] gives [a,c,b,a] and then [c,b,a], so a duplicate stays where the existing
        // list had it.
        lst.addAll(newItems.reversed())
        newItems.clear()
        newItems.addAll(lst.reversed())
        mDiffer?.apply {
            submitList(newItems, commitCallback)
        }
    }

    /**
     * Clear the list, then submit the new items
     *
     * @param newItems
     */
    fun setData(newItems: List<T>, commitCallback: Runnable? = null) {
        // Both submissions are queued on the differ, so the null list runs first and the new items
        // are not diffed against the old ones.
        clear()
        mDiffer?.apply {
            submitList(newItems, commitCallback)
        }
    }

    /**
     * Submit the new items without clearing the list first
     *
     * @param newItems
     */
    fun setDataNotClear(newItems: List<T>, commitCallback: Runnable? = null) {
        mDiffer?.apply {
            submitList(newItems, commitCallback)
        }
    }

    fun clear(commitCallback: Runnable? = null) {
        mDiffer?.apply {
            submitList(null, commitCallback)
        }
    }

    fun removeAt(index: Int) {
        // 移除对应位置
        mDiffer?.apply {
            // The differ's currentList is read-only, so removal works on a copy; an index outside
            // it throws.
            val list = (ArrayList<T>()).also {
                it.addAll(this.currentList)
            }
            list.removeAt(index)
            this.submitList(list)
        }
    }

    open fun getItemAt(index: Int): T? {
        // Returns null when mDiffer is null; an index outside the current list throws.
        return mDiffer?.currentList.let {
            it?.get(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayout(), parent, false)
        mViewModel?.let {
            binding.setVariable(getViewModelId(), it)
        }
        return getViewHolder(binding as DB)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.item.setVariable(getItemId(), getItemAt(position))
    }

    override fun getItemCount(): Int {
        // Reports 0 before mDiffer is set or after a null list has been submitted.
        return mDiffer?.currentList?.size ?: 0
    }

    private fun getViewHolder(item: DB): BaseViewHolder {
        return BaseViewHolder(item)
    }

    class BaseViewHolder(var item: ViewDataBinding) : RecyclerView.ViewHolder(item.root)
}
