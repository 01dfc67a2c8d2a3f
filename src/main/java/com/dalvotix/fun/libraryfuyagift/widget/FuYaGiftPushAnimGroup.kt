/*
 * Shows up to three stacked gift-push rows, each a FuYaGiftPushItemView tracked by an ItemView
 * slot in a SparseArray keyed 0 to 2. start() first tries to merge an incoming ItemInfo into a
 * running or waiting row with the same user, gift and type, then fills an empty or idle slot, and
 * otherwise queues it in itemInfos. A row fades in, runs the item view's own animation, waits 4500
 * ms via a Handler post, fades out, returns to IDLE and pulls the next queued item. Detaching from
 * the window cancels the animators and pending hides.
 */
package com.dalvotix.`fun`.libraryfuyagift.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyagift.data.model.ItemInfo

class FuYaGiftPushAnimGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Slot lifecycle: IDLE, then RUNNING during fade-in and the item animation, WAIT while the
     * hide is pending, HIDING during fade-out, then IDLE again.
     */
    enum class Status {
        IDLE,
        RUNNING,
        WAIT,
        HIDING
    }

    private val MAXCOUNT = 3
    private val ANIM_DURATION = 500L
    private val ANIM_HIDE_INTERVAL = 4500L
    /**
     * FIFO backlog used when all three slots are busy; nextPlayAnim takes index 0.
     */
    private var itemInfos: ArrayList<ItemInfo>? = ArrayList()
    /**
     * When false, rows also slide in from and out to the left by their measured width; when true
     * only alpha changes.
     */
    var isBiger: Boolean = true
    var mHandler: Handler? = null
    private var itemInfoHeight = 0
    private var inflater: LayoutInflater? = null
    private var params: LinearLayout.LayoutParams? = null
    /**
     * Slots are created lazily in index order and never removed, so filled slots are always
     * contiguous from 0.
     */
    private var itemViews: SparseArray<ItemView>? = null

    /**
     * Per-slot state: valueAnimator is the current fade-in or fade-out, runnableHide the pending
     * delayed hide.
     */
    class ItemView {
        var status: Status = Status.IDLE
        var viewCB: FuYaGiftPushItemView? = null
        var valueAnimator: ValueAnimator? = null
        var runnableHide: Runnable? = null
    }

    init {
        orientation = VERTICAL
        mHandler = Handler()
        itemInfoHeight = DisplayUtils.dp2px(context, 55f)
        inflater = LayoutInflater.from(context)
        params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemInfoHeight)
        // isBiger is still its initial true here, so gravity is always centered at construction;
        // later changes to isBiger do not affect gravity.
        if (isBiger) {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        itemViews = SparseArray(MAXCOUNT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height is fixed at three rows whether or not they exist, e.g. 3 × 55dp = 165dp, so the
        // group reserves its space up front.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), MAXCOUNT * itemInfoHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destory()
    }

    private fun createItemView(): FuYaGiftPushItemView {
        val itemView = FuYaGiftPushItemView(context)
        this@FuYaGiftPushAnimGroup.addView(itemView, params)
        return itemView
    }

    fun start(data: ItemInfo) {
        for (i in 0 until MAXCOUNT) {
            val itemView = itemViews?.get(i)
            if (itemView != null) {
                val status = itemView.status
                if (status == Status.RUNNING || status == Status.WAIT) {
                    // Merge case, for example a repeated combo from the same sender. For type 1
                    // with doubleHit 3 and doubleHitEnd 5, the count restarts at 2 with total 3;
                    // an end of 10 or more only raises the total. Other types add amount to the
                    // current total.
                    if (isAdd(itemView.viewCB!!, data)) {
                        if (data.type == 1) {
                            if (data.doubleHitEnd!! < 10) {
                                itemView.viewCB?.data?.startCount = data.doubleHit!! - 1
                                itemView.viewCB?.data?.currentCount = 0
                                itemView.viewCB?.data?.totalCount = data.doubleHitEnd!! - data.doubleHit!! + 1
                            } else {
                                itemView.viewCB?.data?.totalCount = data.doubleHitEnd!!
                            }
                        } else {
                            itemView.viewCB?.data?.totalCount = itemView.viewCB?.data?.totalCount!! + data.amount!!
                        }

                        // A waiting row has a queued hide runnable; removing it keeps the row from
                        // fading out while it replays.
                        if (itemView.status == Status.WAIT) {
                            cancelItemAnim(itemView)
                        }
                        // When this replay ends, the listener sets WAIT again and posts a fresh
                        // hide.
                        itemView.viewCB?.playAnim()
                        return
                    }
                }
            }
        }
        // Second pass takes the first empty slot, creating its view, or the first IDLE one.
        for (i in 0 until MAXCOUNT) {
            val itemView = itemViews?.get(i)
            if (itemView == null) {
                val itemView0 = ItemView()
                itemView0.run {
                    viewCB = createItemView()
                    // Attached once per slot; it fires every time the item view's own animation
                    // ends.
                    viewCB?.listener = object : FuYaGiftPushItemView.OnListener {
                        override fun onAnimationEnd() {
                            itemView0.status = Status.WAIT
                            itemView0.runnableHide = object : Runnable {
                                override fun run() {
                                    itemView0.runnableHide = null
                                    mHandler?.removeCallbacks(this)
                                    playHideAnim(itemView0)
                                }
                            }
                            // The runnable is kept in the slot so cancelItemAnim can remove it
                            // before it runs.
                            itemView0.runnableHide?.run {
                                mHandler?.postDelayed(itemView0.runnableHide, ANIM_HIDE_INTERVAL)
                            }
                        }
                    }
                }
                itemViews?.put(i, itemView0)
                playAnim(itemView0, data)
                return
            }
            if (itemView.status == Status.IDLE) {
                playAnim(itemView, data)
                return
            }
        }
        // No matching row and no free slot, so the item waits until a row finishes hiding.
        itemInfos?.add(data)
    }

    /**
     * Stops every slot's animator and pending hide and calls destory on each item view; statuses
     * are left unchanged.
     */
    fun cancelAnim() {
        for (i in 0 until MAXCOUNT) {
            val itemView = itemViews?.get(i)
            if (itemView != null) {
                cancelItemAnim(itemView)
                itemView.viewCB?.destory()
            }
        }
    }

    fun destory() {
        cancelAnim()
    }

    private fun playAnim(itemView: ItemView, info: ItemInfo) {
        itemView.status = Status.RUNNING
        val item = itemView.viewCB!!
        setItemView(item, info)
        // Posting defers the animation until after layout, so measuredWidth is known for the slide
        // offset.
        item.post {
            itemView.valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            itemView.valueAnimator?.run {
                duration = ANIM_DURATION
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val value = it.animatedValue.toString().toFloat()
                    if (!isBiger) {
                        // At value 0.25 with width 400 the row sits at -300, reaching 0 when value
                        // hits 1.
                        item.translationX = -(item.measuredWidth * (1 - value))
                    }
                    item.alpha = value
                }
                addListener(object : Animator.AnimatorListener {
                    // Fade-in finished; the item view's own animation now runs and its end moves
                    // the slot to WAIT.
                    override fun onAnimationEnd(animator: Animator) {
                        itemView.valueAnimator = null
                        item.playAnim()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    // Sets the hidden starting state so the row does not flash at full opacity
                    // before the first frame.
                    override fun onAnimationStart(animator: Animator) {
                        if (!isBiger) {
                            item.translationX = -item.measuredWidth.toFloat()
                        }

                        //动画启动时赋值
                        item.alpha = 0f
                        item.visibility = VISIBLE
                    }
                })
                start()
            }
        }
    }

    /**
     * Called only when a row returns to IDLE; items are queued only after all three slots exist,
     * so each get(i) finds a slot.
     */
    private fun nextPlayAnim() {
        if (itemInfos == null || itemInfos?.size == 0) return
        val data = itemInfos!![0]
        itemInfos?.removeAt(0)
        for (i in 0 until MAXCOUNT) {
            val itemView = itemViews?.get(i)!!
            if (itemView.status == Status.IDLE) {
                playAnim(itemView, data)
                return
            }
        }
    }

    /**
     * Mirror of the fade-in: alpha goes 1 to 0 and, if not isBiger, the row slides left by its
     * full width.
     */
    private fun playHideAnim(itemView: ItemView) {
        itemView.status = Status.HIDING
        val item = itemView.viewCB!!
        itemView.valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        itemView.valueAnimator?.run {
            duration = ANIM_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue.toString().toFloat()
                if (!isBiger) {
                    item.translationX = -(item.measuredWidth * value)
                }
                item.alpha = 1 - value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    itemView.valueAnimator = null
                    itemView.status = Status.IDLE
                    item.visibility = INVISIBLE
                    // Clearing data makes isAdd return false for this slot until it is reused.
                    itemView.viewCB?.data = null
                    nextPlayAnim()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            start()
        }
    }

    private fun cancelItemAnim(itemView: ItemView) {
        itemView.valueAnimator?.run {
            if (isRunning) {
                // Listeners are removed first because cancel also invokes onAnimationEnd, which
                // would otherwise mark the slot IDLE or start the next item.
                removeAllListeners()
                cancel()
            }
        }
        itemView.runnableHide?.run {
            mHandler?.removeCallbacks(itemView.runnableHide)
            itemView.runnableHide = null
        }
    }

    private fun setItemView(item: FuYaGiftPushItemView, info: ItemInfo) {

        item.data = info

        // Example: doubleHit 2 and doubleHitEnd 6 give total 5 and startCount 1; a single hit of 1
        // to 1 with amount 5 gives total 1 and startCount 4.
        item.data?.totalCount = info.doubleHitEnd!! - info.doubleHit!! + 1

        if (item.data?.totalCount == 1) {
            item.data?.startCount = info.amount!! - 1
        } else {
            item.data?.startCount = info.doubleHit!! - 1
        }

        item.bindData()
    }

    /**
     * A row matches only when it still holds data and the user, gift and type all agree.
     */
    private fun isAdd(item: FuYaGiftPushItemView, info: ItemInfo): Boolean {
        if (item.data == null) {
            return false
        }
        return info.userId == item.data?.userId && info.giftId == item.data?.giftId && info.type == item.data?.type
    }


}
