/*
 * A row view for a gift push that shows the sender's avatar, name and text with a gift icon and a
 * running count. After `data` is set, callers call `bindData` to fill the views and then
 * `playAnim` to count up. Each pulse scales the icon and count with a bounce, advancing
 * `currentCount` and `startCount` by one when the pulse starts. Pulses chain until `currentCount`
 * reaches `totalCount`, and then `listener` is notified. `cancelAnim` stops a pulse without
 * chaining or notifying.
 */
package com.dalvotix.`fun`.libraryfuyagift.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyagift.R
import com.dalvotix.`fun`.libraryfuyagift.data.model.Info
import kotlinx.android.synthetic.main.fuya_view_gift_push_anim_item.view.*

class FuYaGiftPushItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface OnListener {
        fun onAnimationEnd()
    }

    // This must be set before `bindData` or `playAnim` are called. Both read the counts with `!!`,
    // so a null `data` or a null count throws.
    var data : Info? = null
    var listener: OnListener? = null

    private val ANIM_DURATION = 250L
    private var valueAnimator : ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fuya_view_gift_push_anim_item, this, true)

        // The view starts hidden, and nothing in this class makes it visible.
        visibility = View.INVISIBLE

        userItemContainer.isSelected = true
    }

    fun playAnim(){
        val currentCount = data?.currentCount!!
        val totalCount = data?.totalCount!!
        // Once the count has reached the total, a call does nothing. For example, with current 5
        // and total 5 it returns at once.
        if (currentCount >= totalCount) return
        // Dropping the old animator's listeners here keeps its end callback from also chaining or
        // notifying.
        cancelAnim()
        // The scale goes 0.7, then 1.3, then back to 1.0 over 250 ms, so both views end at normal
        // size.
        valueAnimator = ValueAnimator.ofFloat(0.7f,1.3f,1.0f)
        valueAnimator?.duration = ANIM_DURATION
        valueAnimator?.interpolator = BounceInterpolator()
        valueAnimator?.addUpdateListener {
            val value = it.animatedValue.toString().toFloat()
            giftIv.scaleX = value
            giftIv.scaleY = value
            countTv.scaleX = value
            countTv.scaleY = value
        }

        valueAnimator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                valueAnimator = null
                val endCurrentCount = data?.currentCount!!
                val endTotalCount = data?.totalCount!!
                // Trace with current 2 and total 4: the first pulse makes current 3, and since 3 <
                // 4 it replays. The second pulse makes current 4, and since 4 >= 4 the listener
                // fires.
                if (endCurrentCount>=endTotalCount){
                    if (listener!=null){
                        listener?.onAnimationEnd()
                    }
                } else {
                    playAnim()
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
                // Counts advance when a pulse starts, so the new number is on screen during the
                // bounce.
                data?.currentCount = data?.currentCount!!.plus(1)
                data?.startCount = data?.startCount!!.plus(1)
                setNumber(data?.startCount!!)
            }
        })

        valueAnimator?.start()
    }
    fun cancelAnim(){
        if (isRunning()) {
            // Listeners are removed before `cancel`, because `cancel` also reports the animation
            // as ended and would otherwise chain or notify.
            valueAnimator?.removeAllListeners()
            valueAnimator?.cancel()
        }
    }
    fun destory(){
        cancelAnim()
    }
    fun isRunning(): Boolean {
        if (null != valueAnimator) {
            return valueAnimator!!.isRunning
        }
        return false
    }

    fun bindData(){
        FuYaImageLoadingTool.loadImage(context,giftIv,data?.giftIconUrl)

        FuYaImageLoadingTool.loadImageCropCircle(context,data?.headUrl,userHeadIv, R.color.fuya_colorAccent)
        nickNameTv.text = data?.title
        infoTv.text = data?.content

        // This shows `startCount + 1` without changing `data`. The first pulse then raises
        // `startCount` by one and shows that same number.
        setNumber(data?.startCount!!+1)
    }

    fun setNumber(number: Int) {
        countTv.setNumber(number)
    }
}
