package com.dalvotix.`fun`.libraryfuyabase.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate

/**
 * A MultiTypeAdapter delegate for one item type shown by a data-binding layout: the row's binding
 * gets the item under getItemId() and the shared view model (when given) under getViewModelId().
 * Subclasses name the layout and the two variable ids, and may adjust the views after the bind.
 */
abstract class BaseMultiTypeDelegate<T, DB : ViewDataBinding, VM>(var mViewModel: VM? = null) :
    ItemViewDelegate<T, BaseMultiTypeDelegate.BaseViewHolder>() {

    /** Binding id of the item variable. */
    abstract fun getItemId(): Int

    /** Layout of one row; it must be a data-binding layout. */
    abstract fun getLayout(): Int

    /** Binding id of the view-model variable; 0 or less binds no view model. */
    open fun getViewModelId(): Int = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val binding: DB = DataBindingUtil.inflate(LayoutInflater.from(context), getLayout(), parent, false)
        // The view model is bound once, when the row is created. Rows created before mViewModel
        // changed keep the old one.
        if (getViewModelId() > 0) {
            mViewModel?.let { binding.setVariable(getViewModelId(), it) }
        }
        return BaseViewHolder(binding)
    }

    /**
     * Binds the item and applies it at once, so views adjusted by a subclass after this call are
     * not overwritten by a later binding pass.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: T) {
        holder.item.setVariable(getItemId(), item)
        holder.item.executePendingBindings()
    }

    /**
     * item is the row's binding, not the list item.
     */
    class BaseViewHolder(var item: ViewDataBinding) : RecyclerView.ViewHolder(item.root)
}
