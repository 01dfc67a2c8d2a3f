/*
 * Plays a lucky-gift reward effect: the inflated layout shows the won multiplier as a row of digit
 * images and the diamond count as text, while an animator resource runs on the central panel.
 * Thirty diamond views are created hidden at construction. doAnimation launches each one along a
 * curve from the diamond text toward the end view and hides it on arrival. After the final one
 * lands, the list is cleared and the dismiss listener is notified.
 */
package com.dalvotix.fun.libraryfuyagift.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvotix.fun.libraryfuyabase.data.model.FuYaLuckyGiftResult;
import com.dalvotix.fun.libraryfuyabase.utils.BezierEvaluator;
import com.dalvotix.fun.libraryfuyabase.utils.DisplayUtils;
import com.dalvotix.fun.libraryfuyabase.utils.FuYaImageLoadingTool;
import com.dalvotix.fun.libraryfuyagift.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FuYaLuckyGiftView extends RelativeLayout {
    private Context mContext;
    private RelativeLayout mBaseView;
    private List<View> mViews;
    /**
     * Number of flying diamond views created by init.
     */
    private final int mTotalDia = 30;
    private TextView mDiaTxt, mEndView;
    private RelativeLayout mLuckyView;
    /**
     * Cleanup depends on this listener; release does nothing while it is null.
     */
    private iLuckyGiftDismissListener mListener;
    private LinearLayout mNumberLine;

    public FuYaLuckyGiftView(Context context) {
        super(context);
        mViews = new ArrayList<>(mTotalDia);
        init(context);
    }

    public FuYaLuckyGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViews = new ArrayList<>(mTotalDia);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.fuya_view_lucky_gift, this, true);
        ImageView guang = inflate.findViewById(R.id.lucky_bg_guang);
        FuYaImageLoadingTool.INSTANCE.loadWebPImage(context, guang, R.mipmap.fuya_bg_light_gif);
        mBaseView = inflate.findViewById(R.id.lucky_base_view);
        mLuckyView = inflate.findViewById(R.id.luckyView);
        mDiaTxt = inflate.findViewById(R.id.lucky_txt_2);
        mEndView = inflate.findViewById(R.id.endView);
        mNumberLine = inflate.findViewById(R.id.ll_number);

        int dp = DisplayUtils.dp2px(context, 25);
        // One 25dp-square params object, shared by every diamond view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp, dp);

        for (int i = 0; i < mTotalDia; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fuya_layout_dia, null);
            view.setLayoutParams(layoutParams);
            view.setVisibility(View.GONE);
            mBaseView.addView(view);
            mViews.add(view);
        }
    }

    public void doAnimation(FuYaLuckyGiftResult result) {
        convertNumberLine(result.getAwardmult() + "");
        mDiaTxt.setText(result.getAwardDiamonds() + "");
        Animator animator = AnimatorInflater.loadAnimator(mContext, R.animator.lucky_gift_anim);
        animator.setTarget(mLuckyView);
        animator.start();

        // Posted so the views' positions are read after layout rather than before it.
        mEndView.post(() -> {
            // Every diamond starts at the diamond text's x, at a fixed y of 200 px, and ends at
            // the end view's position.
            Point startP = new Point((int) mDiaTxt.getX(), 200);
            Point endP = new Point((int) mEndView.getX(), (int) mEndView.getY());

            for (int i = 0; i < mViews.size(); i++) {
                // Random control point with x 0–1200 and y -400 to -100, so the curve bows above
                // the start.
                int randomX = getRandom(0, 1200);
                int randomY = getRandom(0, 300) - 400;
                Point controlP = new Point(randomX, randomY);

                mViews.get(i).setVisibility(VISIBLE);
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controlP), startP, endP);
                // The others take a random 800–1500 ms; the last takes the full 1500, the upper
                // bound, so no diamond outlasts it and its end can trigger release.
                valueAnimator.setDuration(i == mViews.size() - 1 ? 1500 : getRandom(800, 1500));
                valueAnimator.start();
                int finalI = i;
                // Moves the view to the evaluated point each frame; finalI pins the index because
                // the lambda outlives the loop variable.
                valueAnimator.addUpdateListener(animation -> {
                    Point point = (Point) animation.getAnimatedValue();
                    mViews.get(finalI).setX(point.x);
                    mViews.get(finalI).setY(point.y);
                });

                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hides the diamond on arrival and drops this animator's listeners; only
                        // the last index goes on to release.
                        mViews.get(finalI).setVisibility(GONE);
                        valueAnimator.removeAllListeners();
                        if (finalI == mViews.size() - 1) {
                            release();
                        }
                    }
                });
            }
        });
    }

    private void convertNumberLine(String mulNumber) {
        mNumberLine.removeAllViews();

        List<Integer> ms = new ArrayList<>();
        ms.add(R.mipmap.fuya_x);
        // Splits the string into single characters; the empty check drops the blank leading
        // element that some Java versions return. Example: "12" yields the images x, 1, 2, bei.
        String[] split = mulNumber.split("");
        for (int i = 0; i < split.length; i++) {
            if (!split[i].isEmpty()) {
                ms.add(getKaliImage(split[i]));
            }
        }
        ms.add(R.mipmap.fuya_number_bei);

        for (int num : ms) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(num);
            mNumberLine.addView(imageView);
        }
    }

    /**
     * Maps one digit character to its image; anything else, such as a decimal point, shows the 0
     * image.
     */
    private int getKaliImage(String c) {
        switch (c) {
            case "0":
                return R.mipmap.fuya_number_0;
            case "1":
                return R.mipmap.fuya_number_1;
            case "2":
                return R.mipmap.fuya_number_2;
            case "3":
                return R.mipmap.fuya_number_3;
            case "4":
                return R.mipmap.fuya_number_4;
            case "5":
                return R.mipmap.fuya_number_5;
            case "6":
                return R.mipmap.fuya_number_6;
            case "7":
                return R.mipmap.fuya_number_7;
            case "8":
                return R.mipmap.fuya_number_8;
            case "9":
                return R.mipmap.fuya_number_9;
            default:
                return R.mipmap.fuya_number_0;
        }
    }

    public void hiddenNumberLine() {
        mNumberLine.setVisibility(GONE);
    }

    /**
     * 生成一个随机数
     */
    private int getRandom(int min, int max) {
        // Both bounds are inclusive: nextInt(max - min + 1) yields 0..max-min, so (800, 1500)
        // gives 800 to 1500.
        return new Random().nextInt(max - min + 1) + min;
    }

    public void setOnDismissListener(iLuckyGiftDismissListener listener) {
        mListener = listener;
    }

    /**
     * Called from the last diamond's end callback. It does nothing without a listener; otherwise
     * it clears view animations, empties the list and reports dismissal.
     */
    private void release() {
        if (mListener != null) {
            for (int i = 0; i < mViews.size(); i++) {
                mViews.get(i).clearAnimation();
            }
            mViews.clear();

            mListener.onDismiss();
        }
    }


    public interface iLuckyGiftDismissListener {
        void onDismiss();
    }
}
