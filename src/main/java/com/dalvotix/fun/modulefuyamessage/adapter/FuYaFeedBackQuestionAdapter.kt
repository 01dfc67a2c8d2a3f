/*
 * Binds feed-back question rows, numbering each question from one and turning rows of type -1 into
 * a collapsed entry that shows its text only after a tap. The layout, view-model and item binding
 * ids come from the base adapter hooks, and onBindViewHolder then sets text, colour and visibility
 * by hand after the base binding runs.
 */
package com.dalvotix.`fun`.modulefuyamessage.adapter

import android.view.View
import android.widget.TextView

import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.modulefuyamessage.BR
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaFeedBackQuestionModel
import com.dalvotix.`fun`.modulefuyamessage.databinding.FuyaItemFeedBackQuestionBinding
import com.dalvotix.`fun`.modulefuyamessage.viewModel.FuYaFeedBackViewModel

class FuYaFeedBackQuestionAdapter :
    FuYaBaseAdapter<FuYaFeedBackQuestionModel, FuyaItemFeedBackQuestionBinding, FuYaFeedBackViewModel>() {

    override fun getLayout(): Int = R.layout.fuya_item_feed_back_question

    override fun getViewModelId(): Int = BR.viewModel

    override fun getItemId(): Int = BR.item
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = list[position]
        val tvQuestion = holder.itemView.findViewById<TextView>(R.id.question_tv_content)
        val feedBackMore = holder.itemView.findViewById<TextView>(R.id.feed_back_more)
        // Positions start at zero, so the first row reads "1.content" and the third "3.content".
        val questionNum = position + 1
        tvQuestion.text = "${questionNum}.${model.content}"
        // Holders are reused across rows, so both branches set the visibility of the question view
        // and the more entry explicitly.
        if (model.type == -1) {
            val tvMoreContent = holder.itemView.findViewById<TextView>(R.id.question_tv_more)
            feedBackMore.visibility = View.VISIBLE
            tvQuestion.visibility = View.GONE
            tvMoreContent.text = model.content
            tvMoreContent.setTextColor(
                tvQuestion.context.resources.getColor(
                    R.color.fuya_question_text_color_2
                )
            )
            // A tap hides the more entry and reveals question_tv_more, which already holds the
            // full content.
            feedBackMore.setOnClickListener {
                feedBackMore.visibility = View.GONE
                tvMoreContent.visibility = View.VISIBLE
            }
        } else {
            tvQuestion.visibility = View.VISIBLE
            feedBackMore.visibility = View.GONE
        }
    }
}
