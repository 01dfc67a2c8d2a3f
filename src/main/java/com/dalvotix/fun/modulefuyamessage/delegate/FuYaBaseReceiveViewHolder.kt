/*
 * Holds the views shared by received-message rows (timestamp, content frame and sender portrait),
 * each found by ID on first read and then reused; subclasses find their own views inside
 * flContent.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvotix.`fun`.modulefuyamessage.R

open class FuYaBaseReceiveViewHolder(var item: View) : RecyclerView.ViewHolder(item) {
    val tvTimeStamp: TextView by lazy {
        item.findViewById(R.id.message_tv_time_stamp)
    }

    val flContent: FrameLayout by lazy {
        item.findViewById(R.id.message_fl_content)
    }

    val ivPortrait: ImageView by lazy {
        item.findViewById(R.id.message_iv_portrait)
    }
}
