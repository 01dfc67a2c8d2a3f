/*
 * onMeasure and onLayout apply the same wrap test: a line breaks only when it already holds a
 * child and the next one would pass the content width, so the measured size matches where children
 * end up. The layout-params overrides give every child MarginLayoutParams, which both passes cast
 * to read margins, and both skip GONE children, so these take no space.
 */
package com.dalvotix.`fun`.libraryfuyabase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its children out left to right in child order, starting a new line when the next child
 * (with its margins) does not fit the width; each line is as tall as its tallest child.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an UNSPECIFIED width nothing wraps, and all children stay on one line.
        val lineMax = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var maxWidth = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the whole content width, with none marked as used, so
            // a single child can fill a line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The lineWidth > 0 check keeps a child wider than lineMax on a line of its own
            // instead of opening an empty line. Example: with lineMax 300 and children 120, 120
            // and 120 wide, the line grows to 120, then 240, then 360 > 300, so the third child
            // starts line two and maxWidth is 240.
            if (lineWidth > 0 && lineWidth + w > lineMax) {
                maxWidth = max(maxWidth, lineWidth)
                totalHeight += lineHeight
                lineWidth = w
                lineHeight = h
            } else {
                lineWidth += w
                lineHeight = max(lineHeight, h)
            }
        }
        maxWidth = max(maxWidth, lineWidth)
        // Adds the last line, which the loop leaves open; with no visible children both sums stay
        // 0 and only the padding is measured.
        totalHeight += lineHeight
        // resolveSize keeps the wanted size under AT_MOST up to the limit, and takes the given
        // size under EXACTLY.
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // x starts at paddingLeft, so x + w > lineMax is the same test as lineWidth + w > lineMax
        // in onMeasure, here against the final width.
        val lineMax = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > paddingLeft && x + w > lineMax) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            // Margins only offset the child, while the line advances by its full width including
            // margins.
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            lineHeight = max(lineHeight, h)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /**
     * checkLayoutParams rejects plain LayoutParams, so addView converts them here, and their
     * margins start at 0.
     */
    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
