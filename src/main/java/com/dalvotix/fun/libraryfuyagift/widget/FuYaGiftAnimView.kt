/*
 * Plays gift animations one at a time and queues the ones that arrive while another is busy. start
 * asks the download manager for a local file and hands any file it gets to playAnim. playAnim
 * queues the gift if a decode or animation is running; otherwise it decodes the file as SVGA (type
 * 2 and up) or Lottie JSON. The finish and error callbacks of both players call playNextAnim,
 * which takes the queue front and goes through playAnim again. Visibility is driven through alpha,
 * and every change is reported to the optional callback.
 */
package com.dalvotix.`fun`.libraryfuyagift.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvotix.`fun`.libraryfuyagift.R
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.downloadUtils.FuYaAnimGiftUtil
import com.dalvotix.`fun`.libraryfuyagift.downloadUtils.FuYaGiftDownloadManager
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import kotlinx.android.synthetic.main.fuya_view_gift_anim.view.*

import java.io.File
import java.io.FileInputStream

class FuYaGiftAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var mCallback: Callback? = null
    @Volatile
    private var nextGifts: ArrayList<FuYaGiftModel> = arrayListOf()
    private val DOWNLOADIMEOUT: Long = 30000
    /**
     * Set from the start of a decode until SVGA parsing completes or fails, or until the Lottie
     * JSON has been handed to the view. While it is set, new gifts are queued instead of started.
     */
    private var isDecoding = false
    private var giftDownloadManager: FuYaGiftDownloadManager? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fuya_view_gift_anim, this, true)
        // The view starts transparent, so nothing shows until an animation begins.
        showOrHide(false)
        giftDownloadManager = FuYaGiftDownloadManager.get()
        animIv.callback = object : SVGACallback {
            // Clears the SVGA frame and hides the view before pulling the next queued gift, so
            // each animation starts from an empty view.
            override fun onFinished() {
                showOrHide(false)
                animIv.setImageDrawable(null)
                playNextAnim()
                KLog.i("礼物动画-结束")
            }

            override fun onPause() {

            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        }
        video_animation_view.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // A Lottie animation ending also advances the queue, just as the SVGA onFinished does.
            override fun onAnimationEnd(animation: Animator) {
                KLog.i("lottie礼物动画-onAnimationEnd")
                showOrHide(false)
                playNextAnim()
            }

            override fun onAnimationCancel(animation: Animator) {
                KLog.i("lottie礼物动画-onAnimationCancel")
                showOrHide(false)
            }

            override fun onAnimationStart(animation: Animator) {
                KLog.i("lottie礼物动画-onAnimationStart")
                showOrHide(true)
            }

        })
    }

    /**
     * Uses alpha rather than visibility, so the view keeps its size and layout while hidden. The
     * callback receives the same flag.
     */
    private fun showOrHide(showOrHide: Boolean) {
        if (showOrHide) {
            alpha = 1f
        } else {
            alpha = 0f
        }
        mCallback?.onShowHide(showOrHide)
    }

    interface Callback {
        fun onShowHide(show: Boolean)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running SVGA or Lottie animation when the view leaves the window.
        destory()
    }

    /**
     * Location 1 puts the SVGA view in the top half and 2 in the bottom half; any other value,
     * including null, centres it at full height. For example, measuredHeight 800 gives height 400
     * for 1 or 2. It reads measuredHeight, so it needs a prior measure pass.
     */
    private fun updateLocation(location: Int?) {
        val layoutParams = animIv.layoutParams as LayoutParams
        when (location) {
            1 -> {
                layoutParams.gravity = Gravity.TOP
                layoutParams.height = (measuredHeight / 2f).toInt()
            }
            2 -> {
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.height = (measuredHeight / 2f).toInt()
            }
            else -> {
                layoutParams.gravity = Gravity.CENTER
                layoutParams.height = measuredHeight
            }
        }
    }

    /**
     * 加入播放队列，或者加入等待下载队列等待下载
     */
    fun start(data: FuYaGiftModel?) {
        if (data == null) {
            return
        }
        // 只有下载了才加入队列播放，没有下载就加入等待下载队列中
        val gift = giftDownloadManager?.checkOrDownload(data)

        // 播放
        if (gift != null) {
            playAnim(data, gift)
        }

    }

    private fun playAnim(data: FuYaGiftModel, file: File?) {
        // 如果在播放中，则加入下一次播放
        if (isDecoding || (animIv != null && animIv.isAnimating) || video_animation_view.isAnimating) {
            if (nextGifts?.contains(data) == false) {
                nextGifts.add(data)
            }
            return
        }
        // A missing file skips this gift and moves to the next queued one. Through playNextAnim
        // this repeats until a playable file is found or the queue is empty.
        if (file == null || !file.exists()) {
            playNextAnim()
            KLog.i("礼物动画-文件不存在")
            return
        }
        // Set before dispatching, so a start() that arrives during parsing is queued.
        isDecoding = true
        when {
            data.type >= 2 -> playAnimBySvga(data, file)
            else -> playAnimByLottie(data, file)
        }
    }

    private fun playAnimBySvga(data: FuYaGiftModel, file: File) {
        try {
            KLog.d("播放SVGA：${file.exists()},${file.path}")
            val mSVGAParser = SVGAParser(context)
            // Parsing is asynchronous. The view is shown only in onComplete, and isDecoding stays
            // true until one of the two callbacks runs.
            mSVGAParser.decodeFromInputStream(FileInputStream(file), "", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    KLog.i("礼物动画-开始")
                    showOrHide(true)
                    animIv.setVideoItem(videoItem)
                    // Starts playback from frame 0. The onFinished callback set in init fires when
                    // the animation ends.
                    animIv.stepToFrame(0, true)
                    isDecoding = false
                }

                // Resets state and advances the queue, so one unreadable file does not hold back
                // later gifts.
                override fun onError() {
                    isDecoding = false
                    showOrHide(false)
                    animIv.setImageDrawable(null)
                    playNextAnim()
                    KLog.i("礼物动画-错误")
                }

            })
        } finally {

        }
    }


    private fun playAnimByLottie(data: FuYaGiftModel, file: File) {
        KLog.d("播放Lottie：${file.exists()},${file.path}")
        val tempKey =
            file.absolutePath.substring(file.absolutePath.lastIndexOf("/"))
        // The file contents arrive in the lambda, and post moves the Lottie work onto the UI
        // thread. Clearing isDecoding in finally means an out-of-memory parse does not leave every
        // later gift stuck in the queue.
        FuYaAnimGiftUtil.getString(file.absolutePath, { jsonData ->
            post {
                try {
                    KLog.d("播放Lottie：$jsonData")
                    video_animation_view.setAnimationFromJson(jsonData)
                    // The listener's onAnimationStart makes the view visible.
                    video_animation_view.playAnimation()
                } catch (e :OutOfMemoryError){
                    KLog.e("内存溢出了    ")
                } finally {
                    isDecoding = false
                }
            }
        })
    }

    /**
     * 播放下一条动画
     */
    private fun playNextAnim() {
        if (nextGifts == null || nextGifts.size == 0) {
            return
        }
        // Dequeues first in, first out. The file is looked up again through the download manager,
        // and the first entry of the result is played. A null result is treated by playAnim as a
        // missing file and skipped.
        val data = nextGifts[0]
        nextGifts.removeAt(0)

        val gift = FuYaGiftDownloadManager.isDownloadedByResFilePath(data)

        playAnim(data, gift?.get(0))
    }

    /**
     * 取消动画
     */
    fun cancel() {
        // Stops only what is running. Gifts already in nextGifts stay queued.
        if (video_animation_view.isAnimating) {
            video_animation_view.cancelAnimation()
        }
        if (animIv != null && animIv.isAnimating) {
            animIv.stopAnimation()
        }
    }

    fun destory() {
        cancel()
    }
}
