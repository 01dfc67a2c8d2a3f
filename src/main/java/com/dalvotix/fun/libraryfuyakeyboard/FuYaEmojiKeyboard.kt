/*
 * The view is its own eight-column grid. In init it builds an adapter over FuYaEmojiUtils' list,
 * and that adapter's click listener turns the tapped item through getEmojiByUnicode before calling
 * onPick. onPick can be set at any time, and a tap while it is null is dropped.
 */
package com.dalvotix.`fun`.libraryfuyakeyboard

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvotix.`fun`.libraryfuyakeyboard.recycler.FuYaCommonRecyclerViewAdapter
import com.dalvotix.`fun`.libraryfuyakeyboard.utils.FuYaEmojiUtils

/**
 * The emoji keyboard: FuYaEmojiUtils' emojis in a grid; a tap hands the emoji's text to onPick.
 */
class FuYaEmojiKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var onPick: ((String) -> Unit)? = null

    init {
        layoutManager = GridLayoutManager(context, 8)
        adapter = FuYaEmojiAdapter(context, FuYaEmojiUtils.getEmojiList()).apply {
            setOnItemClickListener(FuYaCommonRecyclerViewAdapter.OnItemClickListener { _, item, _ ->
                onPick?.invoke(FuYaEmojiUtils.getEmojiByUnicode(item))
            })
        }
    }
}
