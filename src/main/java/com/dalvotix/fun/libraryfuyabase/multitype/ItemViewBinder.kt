/*
 * Adapts ItemViewDelegate's Context-based ViewHolder factory to a LayoutInflater-based one: the
 * final override builds an inflater from the context and passes it to the abstract overload that
 * subclasses implement.
 */
package com.dalvotix.`fun`.libraryfuyabase.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * item view 和与其绑定的View之间的提供者
 */
abstract class ItemViewBinder<T : Any, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>() {

    final override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        return onCreateViewHolder(LayoutInflater.from(context), parent)
    }

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH
}
