/*
 * Displays incoming gifts: showGift sends each gift to push-animation views and, for gift types
 * above 2, also to a count-down view that tracks repeated sends of the same gift. The count-down
 * state lives in lastShowGift and doubleClickNum. showGift sets or adds to it, the count-down
 * finish callback clears it, and a click on the count-down re-sends the remembered gift through
 * listener. addLuckyGiftView stacks lucky-gift result animations in luckyGiftAnimViewGroup, and
 * each one removes itself when dismissed.
 */
package com.dalvotix.`fun`.libraryfuyagift.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaLuckyGiftResult
import com.dalvotix.`fun`.libraryfuyagift.R
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.data.model.ItemInfo
import kotlinx.android.synthetic.main.fuya_gift_shower_layout.view.*

class FuYaGiftShowerView : FrameLayout {
    // Running total of quantities for consecutive sends of lastShowGift; it returns to 0 when the
    // count-down finishes or once the total reaches 66.
    private var doubleClickNum = 0

    private var lastShowGift: FuYaGiftModel? = null

    private var mLuckyGiftView: FuYaLuckyGiftView? = null

    private val mContext: Context

    var listener: OnCountDownClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.fuya_gift_shower_layout, this, true)

        // This runs after inflation because countDownView comes from the inflated layout.
        countDownView.setCountDownListener(object : FuYaCountDownView.OnCountDownFinishListener {
            override fun countDownFinished() {
                countDownView.visibility = View.GONE
                lastShowGift = null
                doubleClickNum = 0
            }

            override fun onClick() {
                // Changes the remembered model itself, so the re-send carries quantity 1 rather
                // than the quantity of the last send.
                lastShowGift?.quantity = 1
                lastShowGift?.let { listener?.onAdd(it) }
            }
        })
    }

    fun showGift(mGift: FuYaGiftModel, senderHead: String, receiverName: String, isSend:Boolean = true) {
        if (mGift.type > 2) {
            countDownView.visibility = View.VISIBLE
            countDownView.setPicUrl(mGift.icon)
            // Example: sending the same gift with quantity 10 gives totals of 10, 20, and so on up
            // to 70; at 70 (at least 66) tracking resets, so the next send starts a new run
            // through the else branch.
            if (mGift == lastShowGift) {
                doubleClickNum += mGift.quantity
                if (doubleClickNum >= 66) {
                    lastShowGift = null
                    doubleClickNum = 0
                }
            } else {
                doubleClickNum = mGift.quantity
                lastShowGift = mGift
            }
            countDownView.startCountDown()
        }

        val info = ItemInfo()
        info.headUrl = senderHead
        info.title = receiverName
        info.giftIconUrl = mGift.icon
        info.giftId = mGift.uid.toString()
        info.amount = mGift.quantity
        info.gift = mGift
        if (mGift.type == 2) {
            giftPushAnimNewViewSvga.start(info)
        } else {
            giftPushAnimNewView.start(info)
            giftAnimView.start(mGift)
        }
    }


    fun addLuckyGiftView(result: FuYaLuckyGiftResult) {
        // Only the previous view's number line is hidden. The new view starts animating before it
        // is attached, and it removes itself from the group on dismiss.
        mLuckyGiftView?.hiddenNumberLine()
        val luckyGiftView = FuYaLuckyGiftView(mContext)

        luckyGiftView.doAnimation(result)

        luckyGiftView.setOnDismissListener {
            luckyGiftAnimViewGroup.removeView(luckyGiftView)
        }
        mLuckyGiftView = luckyGiftView
        luckyGiftAnimViewGroup.addView(luckyGiftView)
    }

    interface OnCountDownClickListener {
        fun onAdd(lastShowGift: FuYaGiftModel)
    }
}
