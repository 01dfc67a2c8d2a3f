package com.dalvotix.`fun`.libraryfuyabase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list-backed data-binding adapter: each row inflates getLayout() through data binding, gets the
 * shared view model under getViewModelId() and its item under getItemId() (and, when getCount()
 * names a variable, its position). setData replaces the whole list.
 */
abstract class FuYaBaseAdapter<T, DB : ViewDataBinding, VM> :
    RecyclerView.Adapter<FuYaBaseAdapter.BaseViewHolder>() {

    /** The rows shown, in order. */
    val list: MutableList<T> = ArrayList()

    /** Bound into every row created after it is set; a field, so both `mViewModel = vm` and setMViewModel(vm) work. */
    @JvmField
    var mViewModel: VM? = null

    fun setMViewModel(viewModel: VM?) {
        mViewModel = viewModel
    }

    /** Layout of one row. */
    abstract fun getLayout(): Int

    /** Binding id of the row's item variable. */
    abstract fun getItemId(): Int

    /** Binding id of the row's view-model variable; 0 binds none. */
    open fun getViewModelId(): Int = 0

    /** Binding id of the row's position variable; 0 binds none. */
    open fun getCount(): Int = 0

    /** Replaces the rows with a copy of newItems. */
    fun setData(newItems: List<T>) {
        // newItems must not be list itself: clear runs first, and the rows would stay empty.
        list.clear()
        list.addAll(newItems)
        // All rows are redrawn, with no per-item animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayout(), parent, false)
        // The view model is bound only at creation, so rows created earlier keep the view model of
        // that time.
        mViewModel?.let {
            if (getViewModelId() > 0) binding.setVariable(getViewModelId(), it)
        }
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.item.setVariable(getItemId(), list[position])
        if (getCount() > 0) {
            holder.item.setVariable(getCount(), position)
        }
        // The values are applied at once, so the row holds them before RecyclerView measures it.
        holder.item.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size

    class BaseViewHolder(var item: ViewDataBinding) : RecyclerView.ViewHolder(item.root)
}
