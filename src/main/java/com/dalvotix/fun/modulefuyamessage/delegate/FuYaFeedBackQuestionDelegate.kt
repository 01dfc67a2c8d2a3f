/*
 * Renders a received feedback-question message as a row with a timestamp, sender portrait and a
 * nested vertical list of questions. Each row holder builds its own inner adapter once, and
 * binding only pushes the message's question list into it.
 */
package com.dalvotix.`fun`.modulefuyamessage.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvotix.`fun`.libraryfuyabase.multitype.ItemViewDelegate
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.adapter.FuYaFeedBackQuestionAdapter
import com.dalvotix.`fun`.modulefuyamessage.rongyun.messageModel.FuYaQuestionMessage
import com.dalvotix.`fun`.modulefuyamessage.utils.FuYaMessageChatUtils
import com.dalvotix.`fun`.modulefuyamessage.viewModel.FuYaFeedBackViewModel

import io.rong.imlib.model.Message

class FuYaFeedBackQuestionDelegate(
    var remoteUid: Int,
    var portraitUrl: String,
    var viewModel: FuYaFeedBackViewModel?
) :
    ItemViewDelegate<Message, FuYaFeedBackQuestionDelegate.BaseViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.fuya_item_feed_back_question_list, parent, false)
        )
        viewHolder.list.layoutManager = LinearLayoutManager(context)
        // The view model is handed over when the holder is made, so reassigning viewModel later
        // reaches only holders created after that.
        val mAdapter = FuYaFeedBackQuestionAdapter()
        mAdapter.mViewModel = viewModel
        viewHolder.list.adapter = mAdapter
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Message) {
        FuYaMessageChatUtils.setTimeStamp(holder.tvTimeStamp, adapter, item)
        FuYaMessageChatUtils.setReceivePortrait(
            remoteUid,
            portraitUrl,
            holder.ivPortrait,
            adapter,
            item,
            null
        )
        val content = item.content
        if (content is FuYaQuestionMessage) {
            // This local adapter is the inner list's adapter and shadows the delegate's own
            // adapter used above.
            val adapter = holder.list.adapter
            if (adapter is FuYaFeedBackQuestionAdapter) {
                // A null question list skips setData, so a recycled holder keeps the questions it
                // showed before.
                content.list?.let {
                    adapter.setData(it)
                }
            }
        }
    }

    class BaseViewHolder(item: View) : FuYaBaseReceiveViewHolder(item) {
        /**
         * Searched inside flContent rather than the whole row.
         */
        val list: RecyclerView by lazy { flContent.findViewById(R.id.question_recycler) }
    }

}
