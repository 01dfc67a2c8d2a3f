/*
 * Claims every touch inside itself. A move beyond the system touch slop becomes a drag that shifts
 * the view through translationX/Y, clamped to the parent. A down followed by an up with no such
 * move is reported through performClick.
 */
package com.dalvotix.`fun`.modulefuyavideochat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * The small video window of a call: it can be dragged within its parent; a tap (no drag) is a
 * click.
 */
class FuYaDragSmallFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /**
     * Because every event is intercepted, child views never receive touches; only this view's own
     * click listener reacts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once dragging is set, every later move follows the finger, even one smaller than
                // the slop.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true
                    val parent = parent as? View ?: return true
                    // The clamp keeps the edges inside the parent. For example, with left 20,
                    // right 120 and parent width 400, translationX stays within -20..280.
                    translationX = (translationX + dx).coerceIn(-left.toFloat(), (parent.width - right).toFloat())
                    translationY = (translationY + dy).coerceIn(-top.toFloat(), (parent.height - bottom).toFloat())
                    // Resetting the reference point makes dx and dy per-move deltas rather than
                    // totals since the down.
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
