/*
 * Draws a combo count as a multiplier-sign image followed by digit images. init decodes digit 0 to
 * learn the digit size and the sign image to get the left offset and the final height. onMeasure
 * sets the width to that offset plus one digit step per decimal digit. onDraw decodes each digit's
 * bitmap, bottom-aligns it at its slot, and then draws the sign over the left edge. setNumber
 * triggers both a re-measure and a redraw.
 */
package com.dalvotix.`fun`.libraryfuyagift.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import com.dalvotix.`fun`.libraryfuyagift.R

/**
 * 数字
 */
class FuYaGiftDoubleHitNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var number: Int = 0
    /**
     * Maps each digit 0..9 to its image resource. onDraw looks it up with one decimal digit at a
     * time.
     */
    private val numberResIds: SparseArray<Int> = SparseArray(10)
    private val paint = Paint()
    private val options = BitmapFactory.Options()
    /**
     * After init this holds the multiplier-sign bitmap, not a digit. If it is null, measuring and
     * drawing return early.
     */
    private var iconBitmap : Bitmap? = null

    // 每一个数字宽高
    private var itemW: Int = 0
    /**
     * This is the horizontal step between digits. Since it is itemW divided by 1, it equals itemW,
     * and itemW - itemRealW in onMeasure is zero.
     */
    private var itemRealW: Int = 0
        // 每一个数字高
    private var viewHeight: Int = 0
    /**
     * The x position where the first digit starts: the sign width divided by 1.3. For example, a
     * 52 px sign gives 40, so the first digit overlaps the sign's right part.
     */
    private var leftMaring: Int = 0


    init {
        paint.isAntiAlias = true
        numberResIds.put(0, R.mipmap.fuya_gift_multiple_0)
        numberResIds.put(1, R.mipmap.fuya_gift_multiple_1)
        numberResIds.put(2, R.mipmap.fuya_gift_multiple_2)
        numberResIds.put(3, R.mipmap.fuya_gift_multiple_3)
        numberResIds.put(4, R.mipmap.fuya_gift_multiple_4)
        numberResIds.put(5, R.mipmap.fuya_gift_multiple_5)
        numberResIds.put(6, R.mipmap.fuya_gift_multiple_6)
        numberResIds.put(7, R.mipmap.fuya_gift_multiple_7)
        numberResIds.put(8, R.mipmap.fuya_gift_multiple_8)
        numberResIds.put(9, R.mipmap.fuya_gift_multiple_9)
        options.apply {
            inJustDecodeBounds = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inSampleSize = 1
        }

        // 解析数字宽高
        iconBitmap = BitmapFactory.decodeResource(resources, numberResIds[0], options)
        if (iconBitmap != null) {
            itemW = iconBitmap!!.width
            itemRealW = (itemW / 1f).toInt()
            viewHeight = iconBitmap!!.height
        }

        // 获取数字总宽高 之后利用x数字    x的宽高，然后叠加
        iconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.fuya_gift_multiple, options)
        if (iconBitmap != null) {
            leftMaring = (iconBitmap!!.width / 1.3f).toInt()
            // viewHeight ends as the taller of the digit and the sign, so both can be
            // bottom-aligned within it.
            if (iconBitmap!!.height > viewHeight) {
                viewHeight = iconBitmap!!.height
            }
        }

    }

    fun setNumber(number: Int) {
        this.number = number
        // requestLayout is needed because the number of digits changes the width.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (iconBitmap == null) {
            return
        }
        // Width is leftMaring plus digit count times itemRealW. For example, leftMaring 40, step
        // 30 and number 125 give 40 + 3*30 = 130. The parent's measure specs are not consulted.
        var w: Int = leftMaring + (itemW - itemRealW)
        val charSequence = number.toString()
        charSequence.forEach { _ ->
            w += itemRealW
        }

        setMeasuredDimension(w, viewHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        if (iconBitmap == null) {
            return
        }
        val charSequence = number.toString()
        // 一位一位绘制
        var i  = charSequence.count() - 1
        while (i >= 0) {
            val dir = charSequence[i].toString().toInt()
            val icon = BitmapFactory.decodeResource(resources, numberResIds.get(dir), options)
            if (canvas != null) {
                val w = leftMaring + (i * itemRealW)
                val h = viewHeight - icon.height
                canvas.drawBitmap(icon, w.toFloat(), h.toFloat(), paint)
            }
            i--
        }
        // The sign is drawn last at x 0 and bottom-aligned, so it paints over the part of the
        // first digit it overlaps.
        canvas?.drawBitmap(iconBitmap!!, 0f, (viewHeight - iconBitmap!!.height).toFloat(), paint)
    }
}
