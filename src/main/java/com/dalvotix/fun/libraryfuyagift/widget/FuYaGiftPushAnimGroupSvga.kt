/*
 * Shows up to three gift push rows stacked upward from the bottom of a fixed-height group, merges
 * a repeated gift into the row already showing it, and queues the rest. start() first looks for a
 * RUNNING or WAIT row with the same user, gift and type and updates its counts. Otherwise it fills
 * the first empty or IDLE slot, creating the row view on demand, or appends the gift to itemInfos.
 * Each row slides in, runs its own count animation, waits ANIM_HIDE_INTERVAL, then slides out.
 * When the slide-out ends the slot becomes IDLE and nextPlayAnim() plays the oldest queued gift.
 */
package com.dalvotix.`fun`.libraryfuyagift.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyagift.data.model.ItemInfo

class FuYaGiftPushAnimGroupSvga @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Slots are indexed 0 until MAXCOUNT, and onMeasure fixes the group's height at MAXCOUNT rows.
     */
    private val MAXCOUNT = 3//最大显示数

    private val ANIM_DURATION = 500L//动画时长

    /**
     * Delay between the row view reporting its animation end and the start of the slide-out.
     */
    internal val ANIM_HIDE_INTERVAL = 4500L//动画消失间隔时间

    /**
     * While false, the enter and exit animations also slide the row horizontally by its width;
     * when true, only alpha changes.
     */
    private var isBiger = false

    /**
     * First-in, first-out list of gifts that found neither a row to merge into nor a free slot;
     * nextPlayAnim() takes them one at a time.
     */
    private var itemInfos: ArrayList<ItemInfo>? = ArrayList()//记录礼物
    private var mHandler: Handler? = Handler(Looper.getMainLooper())


    //礼物View
    private val itemViews: SparseArray<ItemView>? = SparseArray(MAXCOUNT)
    /**
     * Each row is 55dp tall, and onMeasure and onLayout place rows on multiples of this height.
     */
    private val itemInfoHeight= DisplayUtils.dp2px(getContext(),55f)
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Shared by every row view: wrap-content width and one row of height.
     */
    private val params = LayoutParams(LayoutParams.WRAP_CONTENT, itemInfoHeight)

    /**
     * Children are measured, but the height is always three row heights whatever heightMeasureSpec
     * says; the width follows the spec's default size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            MAXCOUNT * itemInfoHeight
        )
    }

    /**
     * Cancels running animators and pending hide runnables so nothing posted to mHandler fires
     * after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destory()
    }

    /**
     * Child index equals slot index because start() creates slot i's view only after the slots
     * below it exist, in that order. Slot 0 sits at the bottom and slot 2 at the top; with 55dp
     * rows, slot 1 spans 55dp to 110dp.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        for (i in 0..count) {
            val child = getChildAt(i)
            child?.let {
                val width = it.measuredWidth
                when (i) {
                    0 -> {
                        child.layout(0, 2 * itemInfoHeight, width, 3 * itemInfoHeight)
                    }
                    1 -> {
                        child.layout(0, 1 * itemInfoHeight, width, 2 * itemInfoHeight)
                    }
                    2 -> {
                        child.layout(0, 0, width, itemInfoHeight)
                    }
                }

            }
        }
    }

    private fun createItemView(): FuYaGiftPushItemViewSvga {
        val itemView = FuYaGiftPushItemViewSvga(context)
        addView(itemView, params)
        return itemView
    }

    fun start(data: ItemInfo) {
        for (i in 0 until MAXCOUNT) {
            val itemView = itemViews?.get(i)
            if (itemView != null) {
                if (itemView.status == Status.RUNNING || itemView.status == Status.WAIT) {
                    // Merges only into a row still on screen (RUNNING or WAIT) with the same user,
                    // gift and type; a HIDING row is skipped, so the gift takes another slot or
                    // waits in the queue.
                    if (isAdd(itemView.viewCB!!, data)) {
                        //同一用户的同一礼物，更新计数后继续播放
                        if (data.type == 1) {
                            // While doubleHitEnd is under 10, the counts are reset from the new
                            // combo range: doubleHit 3 and doubleHitEnd 5 give startCount 2,
                            // currentCount 0 and totalCount 3. From 10 up, totalCount is simply
                            // set to doubleHitEnd.
                            if (data.doubleHitEnd!! < 10) {
                                itemView.viewCB?.data?.startCount = data.doubleHit!! - 1
                                itemView.viewCB?.data?.currentCount = 0
                                itemView.viewCB?.data?.totalCount = data.doubleHitEnd!! - data.doubleHit!! + 1
                            } else {
                                itemView.viewCB?.data?.totalCount = data.doubleHitEnd!!
                            }
                        } else {
                            // Other types add the new amount to the running total, so a total of 2
                            // plus an amount of 3 gives 5.
                            itemView.viewCB?.data?.totalCount =
                                itemView.viewCB?.data?.totalCount!! + data.amount!!
                        }


                        // A WAIT row has a hide runnable pending; removing it keeps the row
                        // visible while it replays, and a new one is posted when the row view's
                        // animation ends again.
                        if (itemView.status == Status.WAIT) {
                            cancelItemAnim(itemView)
                        }
                        itemView.viewCB?.playAnim(data.amount!!)
                        return
                    }
                }
            }
        }

        //如果没有，那么取空闲的
        for (i in 0 until MAXCOUNT) {
            // Slots fill from index 0 upward: a null slot gets a new row view, an IDLE one is
            // reused, and if no slot is free the gift is queued below.
            val itemView = itemViews?.get(i)
            if (itemView == null) {
                val itemView1 = ItemView()
                itemView1.viewCB = createItemView()
                // When the row view finishes its animation, the slot moves to WAIT and a hide
                // runnable is scheduled. The runnable is stored on the slot so cancelItemAnim can
                // remove it.
                itemView1.viewCB?.listener = object : FuYaGiftPushItemViewSvga.OnListener {
                    override fun onAnimationEnd() {
                        itemView1.status = Status.WAIT

                        itemView1.runnableHide = object : Runnable {
                            override fun run() {
                                itemView1.runnableHide = null
                                mHandler?.removeCallbacks(this)
                                playHideAnim(itemView1)
                            }
                        }
                        itemView1.runnableHide?.let {
                            mHandler?.postDelayed(it, ANIM_HIDE_INTERVAL)
                        }
                    }
                }
                itemViews?.put(i, itemView1)
                playAnim(itemView1, data)
                return
            } else if (itemView.status == Status.IDLE) {
                playAnim(itemView, data)
                return
            }
        }
        itemInfos?.add(data)
    }

    /**
     * Stops every existing slot and forces it to IDLE; gifts already in itemInfos stay queued.
     */
    fun cancelAnim() {
        for (i in 0 until MAXCOUNT) {
            val itemView = itemViews?.get(i)
            if (itemView == null) {
                continue
            }
            cancelItemAnim(itemView)
            itemView.status = Status.IDLE
            itemView.viewCB?.destory()
        }
    }

    fun destory() {
        cancelAnim()
    }

    /**
     * Binds the data, then defers the slide-in through viewCB.post, so measuredWidth is read when
     * the post runs rather than right after addView. When the slide-in ends, the row view's own
     * playAnim runs with the gift amount, and the listener set in start() then moves the slot to
     * WAIT.
     */
    private fun playAnim(itemView: ItemView, info: ItemInfo) {
        itemView.status = Status.RUNNING
        val viewCB = itemView.viewCB!!
        setItemView(viewCB, info)
        viewCB.post {
            itemView.valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            itemView.valueAnimator?.setDuration(ANIM_DURATION)
            itemView.valueAnimator?.setInterpolator(AccelerateDecelerateInterpolator())
            itemView.valueAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val diff = animation.animatedValue.toString().toFloat()
                    if (!isBiger) {
                        // diff runs from 0 to 1, so translationX moves from minus the width to 0;
                        // a 300px row at diff 0.5 sits at -150.
                        viewCB.translationX = -(viewCB.measuredWidth * (1 - diff))
                    }
                    viewCB.alpha = diff
                }
            })
            itemView.valueAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    itemView.valueAnimator = null
                    viewCB.playAnim(info.amount!!)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                // Places the row off to the left and fully transparent before the first frame,
                // then makes it visible.
                override fun onAnimationStart(animation: Animator) {
                    if (!isBiger) {
                        viewCB.translationX = -(viewCB.measuredWidth.toFloat())
                    }
                    viewCB.alpha = 0f
                    viewCB.setVisibility(View.VISIBLE)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            itemView.valueAnimator?.start()
        }

    }

    /**
     * Runs after a slide-out frees a slot: it removes the oldest queued gift and plays it in the
     * first IDLE slot.
     */
    internal fun nextPlayAnim() {
        if (itemInfos == null) {
            return
        }
        if (itemInfos?.size == 0) {
            return
        }
        val itemInfo = itemInfos!![0]
        itemInfos?.removeAt(0)
        for (i in 0 until MAXCOUNT) {
            val itemView = itemViews?.get(i)
            if (itemView!!.status == Status.IDLE) {
                playAnim(itemViews!!.get(i)!!, itemInfo)
                return
            }
        }

    }

    /**
     * Mirror of the slide-in: over ANIM_DURATION, translationX goes from 0 to minus the width and
     * alpha goes from 1 to 0.
     */
    internal fun playHideAnim(itemView: ItemView) {
        itemView.status = Status.HIDING
        val viewCB = itemView.viewCB!!
        itemView.valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        itemView.valueAnimator?.setDuration(ANIM_DURATION)
        itemView.valueAnimator?.setInterpolator(AccelerateDecelerateInterpolator())
        itemView.valueAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val diff = animation.getAnimatedValue().toString().toFloat()
                if (!isBiger) {
                    viewCB.translationX = -(viewCB.measuredWidth * diff)
                }
                viewCB.alpha = 1 - diff
            }
        })
        itemView.valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Only a hide that finishes on its own frees the slot. The data is cleared so isAdd no
            // longer matches this row, and then the queue advances.
            override fun onAnimationEnd(animation: Animator) {
                itemView.valueAnimator = null
                itemView.status = Status.IDLE
                viewCB.visibility = View.INVISIBLE
                itemView.viewCB?.data = null
                nextPlayAnim()

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        itemView.valueAnimator?.start()
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also delivers
     * onAnimationEnd. That callback would otherwise mark the slot IDLE and pull from the queue, or
     * start the row view's animation.
     */
    private fun cancelItemAnim(itemView: ItemView) {
        val valueAnimator = itemView.valueAnimator
        if (valueAnimator != null) {
            if (valueAnimator.isRunning) {
                valueAnimator.removeAllListeners()
                valueAnimator.cancel()
            }
        }
        itemView.runnableHide?.let {
            mHandler?.removeCallbacks(it)
            itemView.runnableHide = null
        }
    }

    /**
     * Derives the counts from the combo range. doubleHit 2 and doubleHitEnd 6 give totalCount 5
     * and startCount 1. A single hit (doubleHit equal to doubleHitEnd) gives totalCount 1 and
     * startCount amount - 1, so an amount of 5 gives 4.
     */
    private fun setItemView(itemView: FuYaGiftPushItemViewSvga, info: ItemInfo) {
        itemView.data = info
        itemView.data?.totalCount = info.doubleHitEnd!! - info.doubleHit!! + 1
        if (itemView.data?.totalCount == 1) {
            itemView.data?.startCount = info.amount!!- 1
        } else {
            itemView.data?.startCount = info.doubleHit!! - 1
        }
        itemView.bindData()
    }

    /**
     * A row whose data was cleared after hiding never matches.
     */
    private fun isAdd(itemView: FuYaGiftPushItemViewSvga, info: ItemInfo): Boolean {
        if (itemView.data == null) {
            return false
        }
        return info.userId == itemView.data?.userId &&
                info.giftId == itemView.data?.giftId &&
                info.type == itemView.data?.type
    }


    /**
     * Per-slot state: the row view, its lifecycle status, the current slide animator and the
     * pending hide runnable.
     */
    class ItemView {
        var viewCB: FuYaGiftPushItemViewSvga? = null
        var status = Status.IDLE
        var valueAnimator: ValueAnimator? = null
        var runnableHide: Runnable? = null
    }

    /**
     * Lifecycle: IDLE, then RUNNING (slide-in and row animation), then WAIT (hide scheduled), then
     * HIDING (slide-out), then IDLE again; cancelAnim jumps straight to IDLE.
     */
    enum class Status {
        IDLE, RUNNING, WAIT, HIDING
    }
}
