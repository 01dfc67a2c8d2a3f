/*
 * The button reports gestures only through the callback set by setOnVoiceButtonCallBack; without
 * one, touches still change the pressed state. willCancel records which side of the cancel line
 * the finger is on. onWillCancelRecord and onContinueRecord therefore fire only when the finger
 * crosses that line.
 */
package com.dalvotix.`fun`.libraryfuyaaudio.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Hold to record: pressing starts a recording and releasing stops it; sliding up away from the
 * button marks the recording to cancel, sliding back takes that back.
 */
class FuYaRecordAudioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface OnVoiceButtonCallBack {
        fun onStartRecord()

        fun onStopRecord()

        fun onWillCancelRecord()

        fun onContinueRecord()
    }

    private var callBack: OnVoiceButtonCallBack? = null
    private var willCancel = false

    fun setOnVoiceButtonCallBack(callBack: OnVoiceButtonCallBack) {
        this.callBack = callBack
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                willCancel = false
                isPressed = true
                callBack?.onStartRecord()
            }
            MotionEvent.ACTION_MOVE -> {
                // event.y is measured from the view's top, so the finger must be above the view by
                // CANCEL_DISTANCE_DP in pixels. At density 2.0, y must fall below -100.
                val out = event.y < -CANCEL_DISTANCE_DP * resources.displayMetrics.density
                if (out != willCancel) {
                    willCancel = out
                    if (out) callBack?.onWillCancelRecord() else callBack?.onContinueRecord()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                callBack?.onStopRecord()
            }
        }
        // Returning true claims the gesture, so the view keeps getting MOVE and UP events after
        // DOWN.
        return true
    }

    companion object {
        private const val CANCEL_DISTANCE_DP = 50
    }
}
