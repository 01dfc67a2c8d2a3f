package com.dalvotix.`fun`.modulefuyavideochat.widget

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds the corners of a video view by radius (pixels).
 */
class FuYaTextureVideoViewOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect()
        // The visible size is used, with the outline placed at 0,0 of the view.
        view.getGlobalVisibleRect(rect)
        outline.setRoundRect(Rect(0, 0, rect.width(), rect.height()), radius)
    }
}
