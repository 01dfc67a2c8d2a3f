/*
 * A variant of the gift push row in which the gift plays as an SVGA animation decoded from a local
 * file returned by `FuYaGiftDownloadManager`. The bounce pulse scales only the count. `playAnim`
 * advances the counts by a caller-given amount and runs a single pulse with no chaining.
 * `listener` is notified only if that pulse brings `currentCount` to `totalCount`. The call order
 * is the same as the plain row: set `data`, call `bindData`, then call `playAnim`.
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

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyagift.R
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.data.model.ItemInfo
import com.dalvotix.`fun`.libraryfuyagift.downloadUtils.FuYaGiftDownloadManager
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import kotlinx.android.synthetic.main.fuya_view_gift_push_anim_item_svga.view.*

import java.io.FileInputStream

class FuYaGiftPushItemViewSvga @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface OnListener {
        fun onAnimationEnd()
    }

    var data : ItemInfo? = null
    var listener: OnListener? = null

    private val ANIM_DURATION = 250L
    private var valueAnimator : ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fuya_view_gift_push_anim_item_svga, this, true)

        visibility = View.INVISIBLE

        userItemContainer.isSelected = false
    }

    /**
     * Both counts advance by `amount` in one pulse. For example, with current 3, total 10 and
     * amount 5, the counts become 8; the pulse ends without a callback and waits for the next
     * call.
     */
    fun playAnim(amount:Int){
        val currentCount = data?.currentCount!!
        val totalCount = data?.totalCount!!
        if (currentCount >= totalCount) return
        cancelAnim()
        valueAnimator = ValueAnimator.ofFloat(0.7f,1.3f,1.0f)
        valueAnimator?.duration = ANIM_DURATION
        valueAnimator?.interpolator = BounceInterpolator()
        valueAnimator?.addUpdateListener {
            val value = it.animatedValue.toString().toFloat()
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
                // While the total is not yet reached, the pulse ends silently, and the next step
                // is left to the caller.
                if (endCurrentCount>=endTotalCount){
                    if (listener!=null){
                        listener?.onAnimationEnd()
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
                // As in the plain row, the counts change at pulse start, so the displayed number
                // updates while the count bounces.
                data?.currentCount = data?.currentCount!!.plus(amount)
                data?.startCount = data?.startCount!!.plus(amount)
                setNumber(data?.startCount!!)
            }
        })

        valueAnimator?.start()
    }
    fun cancelAnim(){
        if (isRunning()) {
            // Listeners go first, so the end event raised by `cancel` neither notifies nor counts.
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
        if (data!=null){
            playAnimBySvga(data?.gift)
        }
        FuYaImageLoadingTool.loadImageCropCircle(context,data?.headUrl,userHeadIv,R.color.fuya_colorAccent)
        nickNameTv.text = data?.title
        infoTv.text = data?.content

        // The first pulse adds `amount` to `startCount`, so this preview matches the first pulse
        // only when `amount` is 1.
        setNumber(data?.startCount!!+1)
    }

    private fun playAnimBySvga(data: FuYaGiftModel?) {
        val bean=data?:return
        // With no gift model, or if `checkOrDownload` returns null, nothing plays and no retry is
        // made here.
        val localFile = FuYaGiftDownloadManager.get().checkOrDownload(bean) ?: return
        KLog.d("播放SVGA："+localFile.exists()+","+localFile.path)

        val mParser = SVGAParser(context)
        val inputStream = FileInputStream(localFile)
        // Decoding reports back through the callback below, and playback only begins in
        // `onComplete`.
        mParser.decodeFromInputStream(inputStream, "", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                KLog.i("礼物动画-开始")
                svga_gift_small.setVideoItem(videoItem)
                // This shows the first frame and starts playback from it.
                svga_gift_small.stepToFrame(0, true)
            }

            // A parse failure is only logged: the gift area stays empty, and the count and
            // listener flow are unaffected.
            override fun onError() {
                KLog.i("礼物动画-错误")
            }
        })
    }


    fun setNumber(number: Int) {
        countTv.setNumber(number)
    }
}
