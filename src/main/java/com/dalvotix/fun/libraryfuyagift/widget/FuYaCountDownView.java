/*
 * Draws a circular countdown button. A 40dp oval drawable is scaled into the middle, then either a
 * picture loaded by URL or two lines of white text is drawn over it, and a ring arc grows
 * clockwise from the top. startCountDown drives a linear 0–100 animator over mCountdownTime
 * seconds; each frame converts the value to degrees in mCurrentProgress and redraws. The picture
 * is fetched through Glide on an IO thread and swapped in with postInvalidate. A single listener
 * receives both clicks and the end of the countdown.
 */
package com.dalvotix.fun.libraryfuyagift.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dalvotix.fun.libraryfuyabase.utils.DisplayUtils;
import com.dalvotix.fun.libraryfuyabase.utils.ThreadUtilsKt;
import com.dalvotix.fun.libraryfuyagift.R;

import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FuYaCountDownView extends View {
    private int mRingColor;
    private RectF mRectF;
    private Paint mPaint;
    private float mRingWidth;
    private int mRingProgessTextSize;
    private float mCurrentProgress;
    private int mWidth;
    private int mHeight;
    private Paint textPaint;
    private ValueAnimator valueAnimator;
    /**
     * Receives both view clicks and countdown completion; while null, both are ignored.
     */
    private OnCountDownFinishListener mListener;
    /**
     * Countdown length in whole seconds; startCountDown multiplies it by 1000 for the animator, so
     * the default of 5 gives 5000 ms.
     */
    private int mCountdownTime;

    /**
     * Oval backdrop rasterized at dp40 by dp40; mRect covers exactly that size and serves as the
     * source rect when drawing it.
     */
    private Bitmap bmp;
    private RectF mRectFCenter;
    private Rect mRect;

    private String picUrl = null;
    private Bitmap picBmp;
    private RectF mRectF4Pic;

    private String text1 = "", text2 = "";
    /**
     * Placeholder pixel values; the constructor replaces both with real dp conversions before any
     * drawing.
     */
    private int dp40 = 80, dp6 = 12;

    public FuYaCountDownView(Context context) {
        this(context, null);
    }

    public FuYaCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuYaCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.FuYaCountDownView);
        //获取自定义属性的值
        mRingColor = t.getColor(R.styleable.FuYaCountDownView_fuya_ringColor, context.getResources().getColor(R.color.fuya_colorAccent));
        // Ring stroke width in pixels; it is also the unit for the insets computed in onLayout.
        mRingWidth = t.getFloat(R.styleable.FuYaCountDownView_fuya_ringWidth, DisplayUtils.dp2px(context, 3f));
        mRingProgessTextSize = t.getDimensionPixelSize(R.styleable.FuYaCountDownView_fuya_progressTextSize, DisplayUtils.sp2px(context, 10f));
        mCountdownTime = t.getInteger(R.styleable.FuYaCountDownView_fuya_countdownTime, 5);
        //回收资源
        t.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);// 设置抗锯齿
        mPaint.setFilterBitmap(true);// 设置对位图进行滤波处理。

        // Clears the skip-drawing flag so onDraw runs for this view.
        setWillNotDraw(false);
        textPaint = new Paint();

        // Clicks are forwarded to the countdown listener rather than handled here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        text1 = context.getString(R.string.fuya_gift_click);
        text2 = context.getString(R.string.fuya_gift_send_again);

        dp40 = DisplayUtils.dp2px(context, 40f);
        dp6 = DisplayUtils.dp2px(context, 6f);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fuya_gift_shape_oval);
        // Rasterizes the drawable once up front, so onDraw can blit a bitmap instead of drawing
        // the drawable on every frame.
        bmp = convertToBitmap(drawable, dp40, dp40);

        mRect = new Rect(0, 0, dp40, dp40);

        // picUrl is still null during construction, so this returns at once; the picture is
        // fetched when setPicUrl supplies a URL.
        getUrlBitmap();
    }


    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        getUrlBitmap();
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it blocks an IO thread on Glide's
     * submit().get() for a dp40-square bitmap, then requests a redraw from that thread. A failed
     * or interrupted load only prints the stack trace and leaves the text in place.
     */
    private void getUrlBitmap() {
        if (TextUtils.isEmpty(picUrl)) return;
        ThreadUtilsKt.runOnIOThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {

                try {
                    Bitmap loaded = Glide.with(FuYaCountDownView.this)
                            .asBitmap()
                            .load(picUrl)
                            .submit(dp40, dp40)
                            .get();
                    // The view keeps its own copy, so recycling it never touches Glide's cache.
                    picBmp = loaded.copy(Bitmap.Config.ARGB_8888, false);

                    postInvalidate();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }


    /**
     * Draws the drawable into a new ARGB_8888 bitmap of exactly the requested pixel size,
     * stretching its bounds to fill it.
     */
    public Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        Bitmap bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Takes effect at the next startCountDown; a running animation keeps its old duration.
     */
    public void setCountdownTime(int countdownTime) {
        mCountdownTime = countdownTime;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rectangles are rebuilt on every layout from the measured size. Example with a 100 px
        // view and a 3 px ring: the arc rect spans 1.5–98.5, the oval 6–94 and the picture 15–85,
        // so the picture sits inside the oval and the ring stroke stays within the view.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        //样式是STROKE 所以 设置RectF的时候还需要考虑stroke的一半宽度
        mRectF = new RectF(0 + mRingWidth / 2, 0 + mRingWidth / 2, mWidth - mRingWidth / 2, mHeight - mRingWidth / 2);

        mRectFCenter = new RectF(0 + mRingWidth * 2, 0 + mRingWidth * 2, mWidth - mRingWidth * 2, mHeight - mRingWidth * 2);

        mRectF4Pic = new RectF(0 + mRingWidth * 5, 0 + mRingWidth * 5, mWidth - mRingWidth * 5, mHeight - mRingWidth * 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制中间
        mPaint.setColor(mRingColor);
        mPaint.setStyle(Paint.Style.FILL);
        // Scales the whole dp40 bitmap (mRect) into the oval rect, which is inset two ring widths.
        canvas.drawBitmap(bmp, mRect, mRectFCenter, mPaint);

        if (picBmp != null) {
            // The same dp40 source rect is used for the picture, mapped into the rect inset five
            // ring widths.
            canvas.drawBitmap(picBmp, mRect, mRectF4Pic, mPaint);
        } else {
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(mRingProgessTextSize);
            textPaint.setColor(Color.WHITE);
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Centres the text block vertically: baseline is the centre minus half of (top +
            // bottom). Example: arc rect 1.5–98.5 gives centre 50; with font top -11 and bottom 3
            // the baseline is (100 - 3 + 11) / 2 = 54, and the two lines then sit dp6 above and
            // below it.
            int baseline = (int) ((mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
            canvas.drawText(text1, mRectF.centerX(), baseline - dp6, textPaint);
            canvas.drawText(text2, mRectF.centerX(), baseline + dp6, textPaint);
        }

        // 绘制圆弧
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mRingWidth);
        // Starts at -90 degrees (twelve o'clock) and sweeps mCurrentProgress degrees clockwise
        // without filling, so 0 draws nothing and 360 closes the ring.
        canvas.drawArc(mRectF, -90, mCurrentProgress, false, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // bmp is only null after a detach, so this restores the backdrop and, if no picture is
        // held, reloads it from picUrl.
        if (bmp == null) {
            bmp = convertToBitmap(ContextCompat.getDrawable(getContext(), R.drawable.fuya_gift_shape_oval), dp40, dp40);
            if (picBmp == null) {
                getUrlBitmap();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both bitmaps are recycled on detach and set to null; onAttachedToWindow recreates them
        // when the view is reattached.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        bmp = null;

        if (picBmp != null && !picBmp.isRecycled()) {
            picBmp.recycle();
        }
        picBmp = null;
    }

    /**
     * 设定动画参数
     */
    private ValueAnimator getValA(long time) {
        // Animates 0 to 100 at constant speed and plays once; callers scale this percentage
        // themselves.
        ValueAnimator va = ValueAnimator.ofFloat(0, 100);
        va.setDuration(time);
        va.setInterpolator(new LinearInterpolator());
        va.setRepeatCount(0);
        return va;
    }

    public void startCountDown() {
        // Cancels any running countdown first, so two animators never update the same progress.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }

        valueAnimator = getValA(mCountdownTime * 1000);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = Float.parseFloat(String.valueOf(animation.getAnimatedValue()));
                // Maps percent to degrees and truncates to a whole degree; for example, 37.5
                // becomes 135.
                mCurrentProgress = (int) (currentValue / 100.0f * 360);// 根据比例计算实际进度值
                // 重新绘制
                invalidate();

                // Fires only on the frame that reaches exactly 100, which a linear run ends on; a
                // cancelled countdown never calls countDownFinished.
                if (currentValue == 100 && mListener != null) {
                    mListener.countDownFinished();
                }
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    public void setCountDownListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    /**
     * Callback pair set through setCountDownListener: countDownFinished when the ring completes,
     * and onClick for taps on the view.
     */
    public interface OnCountDownFinishListener {
        void countDownFinished();

        void onClick();
    }
}
