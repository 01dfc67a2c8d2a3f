package com.dalvotix.`fun`.libraryfuyabase.jetpack.adapter

import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * Binding adapters for any view: clicks, visibility, selection and background.
 */
object FuYaViewBindingAdapter {

    /** A null handler (viewModel or its command missing) leaves the view without a click action. */
    @JvmStatic
    @BindingAdapter("onClickCommand")
    fun setViewOnClick(view: View, onClick: (() -> Unit)?) {
        // Passing null removes any listener set by an earlier binding, so a stale handler never
        // runs.
        view.setOnClickListener(onClick?.let { { _: View -> it() } })
    }

    /** The item goes with the callback, so a shared handler knows which row was tapped. */
    @JvmStatic
    @BindingAdapter("onClickCommand", "onClickItem")
    fun <T> setViewOnClick(view: View, onClick: ((T) -> Unit)?, item: T) {
        // The item is captured at bind time, and each rebind replaces the listener with one for
        // the new item.
        view.setOnClickListener(onClick?.let { { _: View -> it(item) } })
    }

    @JvmStatic
    @BindingAdapter("visibleOrGone")
    fun setViewVisibilityOrGone(view: View, visible: Boolean) {
        // GONE frees the view's space, so the views around it move.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** INVISIBLE keeps the view's space, so the layout does not shift. */
    @JvmStatic
    @BindingAdapter("visibleOrInvisible")
    fun setViewVisibilityOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun setViewSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("backgroundRes")
    fun setBackground(view: View, @DrawableRes resId: Int) {
        // A resId of 0 removes the background.
        view.setBackgroundResource(resId)
    }
}
