package com.dalvotix.`fun`.libraryfuyabase.multitype

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for lists of several item types: each item class is registered with the delegate that
 * shows it. The items are diffed on a background thread by mDiffer.
 */
class MultiTypeAdapter<T>(callback: DiffUtil.ItemCallback<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mDiffer: AsyncListDiffer<T> = AsyncListDiffer(this, callback)

    private val types = ArrayList<Type<*>>()

    /** What the list shows now. */
    val items: List<T>
        get() = mDiffer.currentList

    @Suppress("UNCHECKED_CAST")
    fun <X : Any> register(clazz: Class<X>, delegate: ItemViewDelegate<X, *>) {
        // Registering a class again replaces its delegates instead of adding a second match.
        types.removeAll { it.clazz == clazz }
        delegate.adapter = this as MultiTypeAdapter<Any>
        types.add(Type(clazz, delegate, DefaultLinker<Any>() as Linker<X>))
    }

    /**
     * Registers several delegates for one item class (a chat's messages, each shown by the delegate
     * of its kind): linker names, for each item, the class of the delegate that shows it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <X : Any> register(clazz: Class<X>, delegates: List<ItemViewDelegate<X, *>>, linker: KotlinClassLinker<X>) {
        types.removeAll { it.clazz == clazz }
        // Gives the delegate's offset within this class's entries. getItemViewType adds it to the
        // first entry, so these entries must stay contiguous in types.
        val indexOf = object : Linker<X> {
            override fun index(position: Int, item: X): Int {
                val kClass = linker.index(position, item)
                return delegates.indexOfFirst { it::class == kClass }
            }
        }
        // All delegates of one class are appended in list order, so the linker's offset counts
        // from the first of them.
        delegates.forEach { delegate ->
            delegate.adapter = this as MultiTypeAdapter<Any>
            types.add(Type(clazz, delegate, indexOf))
        }
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        val item = items[position] as Any
        // An exact class match wins. Otherwise the first registered supertype or interface of the
        // item is used.
        val index = types.indexOfFirst { it.clazz == item.javaClass }
            .takeIf { it >= 0 } ?: types.indexOfFirst { it.clazz.isAssignableFrom(item.javaClass) }
        if (index < 0) throw DelegateNotFoundException(item.javaClass)
        // The view type is the position in types, which onCreateViewHolder and onBindViewHolder
        // index directly. Example: a class whose first entry is at 2, with three delegates, gives
        // view types 2, 3 or 4.
        return index + (types[index].linker as Linker<Any>).index(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types[viewType].delegate.onCreateViewHolder(parent.context, parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delegate = types[holder.itemViewType].delegate as ItemViewDelegate<Any?, RecyclerView.ViewHolder>
        delegate.onBindViewHolder(holder, items[position])
    }
}
