/*
 * Lets subclasses work with a bare View instead of writing their own ViewHolder.
 * onCreateViewHolder wraps the view from onCreateView in Holder, and onBindViewHolder takes
 * holder.view back out and passes it to onBindView. Subclasses must implement the two-argument
 * overloads. The wider overloads call them by default and can be overridden when the parent or the
 * holder is needed.
 */
package com.dalvotix.`fun`.libraryfuyabase.multitype

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ViewDelegate<T, V : View> : ItemViewDelegate<T, ViewDelegate.Holder<V>>() {

    abstract fun onCreateView(context: Context): V

    abstract fun onBindView(view: V, item: T)

    open fun onCreateView(context: Context, parent: ViewGroup):V = onCreateView(context)

    open fun onBindView(holder: Holder<V>, view:V,  item: T) {
        onBindView(view, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): Holder<V> {
        return Holder(onCreateView(context, parent))
    }

    override fun onBindViewHolder(holder: Holder<V>, item: T) {
        onBindView(holder, holder.view, item)
    }

    protected val View.layoutPosition get() = recyclerLayoutParams.viewLayoutPosition

    protected val View.adapterPosition get() = recyclerLayoutParams.viewAdapterPosition

    /**
     * The cast fails unless the view holds RecyclerView.LayoutParams, so both position helpers
     * only work on views laid out by a RecyclerView.
     */
    private val View.recyclerLayoutParams get() = layoutParams as RecyclerView.LayoutParams

    class Holder<V : View>(val view: V) : RecyclerView.ViewHolder(view)

}
