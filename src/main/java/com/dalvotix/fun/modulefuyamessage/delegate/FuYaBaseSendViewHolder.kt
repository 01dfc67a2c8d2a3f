/*
 * Holds the views shared by sent-message rows, adding a sending indicator and a foreground image
 * to the timestamp, content frame and portrait that received rows also have.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvotix.`fun`.modulefuyamessage.R

/**
 * Each lazy view is found only on its first read, then cached for this row.
 */
open class FuYaBaseSendViewHolder(var item: View) : RecyclerView.ViewHolder(item) {
    val tvTimeStamp: TextView by lazy {
        item.findViewById(R.id.message_tv_time_stamp)
    }

    val flContent: FrameLayout by lazy {
        item.findViewById(R.id.message_fl_content)
    }

    val ivSending: ImageView by lazy {
        item.findViewById(R.id.message_iv_sending)
    }

    val ivPortrait: ImageView by lazy {
        item.findViewById(R.id.message_iv_portrait)
    }

    val ivForeground: ImageView by lazy {
        item.findViewById(R.id.message_iv_foreground)
    }
}
