/*
 * Text view that centers its own text and draws a round-capped stroke arc whose sweep is progress
 * out of maxProgress. setProgress clamps the value, shows it as the text and redraws. onMeasure
 * enlarges the view to a square with room for the stroke. The inner circle colour is resolved from
 * a ColorStateList whenever the drawable state changes.
 */
package com.dalvotix.fun.modulefuyavideochat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FuYaCircleTextProgressbar extends AppCompatTextView {
    private int outLineColor = Color.BLACK;// 边框颜色，默认为黑色
    private int outLineWidth = 2;// 边框宽度，默认2px
    private int circleColor;// 内容背景颜色。
    /**
     * 圆形背景颜色
     */
    private ColorStateList inCircleColors = ColorStateList.valueOf(Color.parseColor("#66000000"));

    private int progressLineColor = Color.parseColor("#FFFF5D6E");// 进度条颜色
    /**
     * 进度条背景颜色
     */
    private int progressContentColor = Color.parseColor("#4DFF5D6E");
    private int progressLineWidth = 18;// 进度条宽度，默认18px

    private Paint mPaint = new Paint();
    /**
     * Reused on every draw, so onDraw allocates no new rectangle.
     */
    private RectF mArcRect = new RectF();

    private int progress = 30;// 进度值
    /**
     * Divisor of the sweep in onDraw; no setter exists, so it stays 32.
     */
    private int maxProgress = 32;// 进度条最大值

    public FuYaCircleTextProgressbar(Context context) {
        this(context, null);
    }

    public FuYaCircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuYaCircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mPaint.setAntiAlias(true);
    }

    public void setOutLineColor(int color) {
        this.outLineColor = color;
        invalidate();
    }

    public void setOutLineWidth(int width) {
        this.outLineWidth = width;
        invalidate();
    }

    public void setInCircleColor(int color) {
        this.inCircleColors = ColorStateList.valueOf(color);
        invalidate();
    }

    /**
     * Takes the colour for the current drawable state, using 0 when no state matches, and redraws
     * only when it actually changed.
     */
    private void validateCircleColor() {
        int color = inCircleColors.getColorForState(
                getDrawableState(), 0);
        if (circleColor != color) {
            circleColor = color;
            invalidate();
        }
    }

    public void setProgressColor(int color) {
        this.progressLineColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        this.progressLineWidth = width;
        invalidate();
    }

    /**
     * Example: setProgress(40) stores 32 and shows "32"; setProgress(-5) stores 0.
     */
    public void setProgress(int progress) {
        this.progress = validateProgress(progress);
        setText(String.valueOf(this.progress));
        invalidate();
    }

    /**
     * 校验值的合法性。
     */
    private int validateProgress(int progress) {
        if (progress > maxProgress) {
            progress = maxProgress;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    public int getProgress() {
        return this.progress;
    }

    final Rect bounds = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        int w, h;
        if (bounds.height() > bounds.width()) {// heigth>width 的话取width
            w = h = bounds.width() / 2;
        } else {
            w = h = bounds.height() / 2;
        }
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Align.CENTER);
        // Ascent is negative, so subtracting half of descent plus ascent centers the glyphs
        // vertically; with ascent -30 and descent 10, y is centerY + 10.
        float y = bounds.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2);
        canvas.drawText(getText().toString(), bounds.centerX(), y, textPaint);

        mPaint.setColor(progressLineColor);
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setStrokeCap(Cap.ROUND);
        int lineWidth = progressLineWidth + outLineWidth;
        // Insets by half the combined widths so the stroke stays inside the view; bounds 0..200
        // with widths 18 and 2 give an inset of 10 and a rect of 10..190.
        mArcRect.set(bounds.left + lineWidth / 2, bounds.top + lineWidth / 2, bounds.right - lineWidth / 2, bounds.bottom - lineWidth / 2);
        // Starts at 0 degrees (three o'clock) and sweeps clockwise; integer math makes progress 30
        // of 32 sweep 10800 / 32 = 337 degrees.
        canvas.drawArc(mArcRect, 0, progress * 360 / maxProgress, false, mPaint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With widths 2 and 18 the extra is 80, so measured text of 100x40 becomes a 180x180
        // square.
        int halfLine = outLineWidth + progressLineWidth;
        int extraDistance = 4 * (halfLine);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int max = measuredWidth > measuredHeight ? measuredWidth : measuredHeight;
        setMeasuredDimension(max + extraDistance, max + extraDistance);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Re-resolves the circle colour when the view's state changes, for example when it is
        // pressed or focused.
        validateCircleColor();
    }
}
