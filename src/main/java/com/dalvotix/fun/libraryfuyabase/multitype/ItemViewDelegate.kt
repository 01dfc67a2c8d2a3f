package com.dalvotix.`fun`.libraryfuyabase.multitype

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the view of one item type of a [MultiTypeAdapter]; adapter is the adapter it
 * was registered with.
 */
abstract class ItemViewDelegate<T, VH : RecyclerView.ViewHolder> {

    /**
     * Set by register. Reading it before registration throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter<Any>
        internal set

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)
}
