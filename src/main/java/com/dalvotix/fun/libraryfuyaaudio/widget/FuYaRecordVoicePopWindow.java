/*
 * Shows a popup during voice recording and switches it between three looks. Each show*TipView
 * method toggles the same three views (the time text, the animated image and the status icon) and
 * sets the status line, so the last one called decides what is visible. It is put on screen either
 * centered over a parent through showTop or below an anchor through showAsDropDown, which first
 * trims its height on newer platforms. Two static helpers read the screen height and the status
 * bar height from resources.
 */
package com.dalvotix.fun.libraryfuyaaudio.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvotix.fun.libraryfuyaaudio.R;
import com.dalvotix.fun.libraryfuyabase.utils.FuYaImageLoadingTool;
import com.dalvotix.fun.libraryfuyanet.utils.KLog;

public class FuYaRecordVoicePopWindow extends PopupWindow {

    private View mContentView;
    private Context context;

    private TextView mTvRcTime;
    private TextView mTvRcStatus;
    /**
     * Status icon: the too-short and cancel states set its picture and show it, and the recording
     * state hides it.
     */
    private ImageView mIvRcStatus;
    private ImageView imageWebp;

    public FuYaRecordVoicePopWindow(Context context) {
        super(context);
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.fuya_community_pop_record_voice,
                null);
        setContentView(mContentView);

        mTvRcStatus = mContentView.findViewById(R.id.tv_rc_status);
        mIvRcStatus = mContentView.findViewById(R.id.iv_close);
        mTvRcTime = mContentView.findViewById(R.id.tv_rc_time);
        imageWebp = mContentView.findViewById(R.id.iv_webp);

        // 弹出框以外的区域不可触摸
        setOutsideTouchable(false);
        // 设置点击back键，pop弹出框消失
        setFocusable(true);
        // 开启弹出窗口的touchable属性
        setTouchable(true);
        // 防止弹出布局被挡住
        setClippingEnabled(false);
        // 设置透明背景
        setBackgroundDrawable(new ColorDrawable(0x220000));
    }

    public void updateCurrentVolume(int vol) {
    }

    /**
     * Writes the seconds after a fixed 00: prefix and zero-pads single digits, so 7 gives 00:07
     * and 45 gives 00:45.
     */
    public void showTimeOutTipView(int time) {
        KLog.i("remainder ===" +time);
        String startLeft = String.format("00:%s", time + "");
        if (time < 10) {
            startLeft = String.format("00:0%s", time + "");
        }
        mTvRcTime.setText(startLeft);
        mTvRcTime.setVisibility(View.VISIBLE);
    }

    public void showRecordingTipView() {
        mTvRcTime.setVisibility(View.VISIBLE);
        // The animation is loaded into imageWebp before the view is made visible, and the status
        // icon is hidden so only the recording look shows.
        FuYaImageLoadingTool.INSTANCE.loadWebPImage(context,imageWebp,R.mipmap.fuya_voice_source);
        imageWebp.setVisibility(View.VISIBLE);
        mIvRcStatus.setVisibility(View.GONE);
        mTvRcStatus.setText(R.string.fuya_community_chat_list_remove_above_cancel_send);
    }

    public void showRecordTooShortTipView() {
        // Makes the same visibility changes as showCancelTipView; only the icon and the text
        // differ.
        mIvRcStatus.setImageResource(R.mipmap.fuya_icon_audio_fail);
        mTvRcTime.setVisibility(View.GONE);
        imageWebp.setVisibility(View.GONE);
        mIvRcStatus.setVisibility(View.VISIBLE);
        mTvRcStatus.setText(R.string.fuya_community_chat_list_rec_voice_short);
    }

    public void showCancelTipView() {
        mIvRcStatus.setImageResource(R.mipmap.fuya_icon_audio_detouch);
        mTvRcTime.setVisibility(View.GONE);
        imageWebp.setVisibility(View.GONE);
        mIvRcStatus.setVisibility(View.VISIBLE);
        mTvRcStatus.setText(R.string.fuya_community_chat_list_loosen_cancel_send);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up the height becomes the distance from the anchor's visible bottom to the
        // screen bottom, e.g. 1920 - 1500 = 420 px. It is set before super.showAsDropDown so the
        // window opens at that size.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // 根据锚点在屏幕的位置，重新设置PopupWindow的弹出框高度
            int heightDistance = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(heightDistance);
        }
        super.showAsDropDown(anchor);
    }

    public void showTop(View parent) {
        super.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns the full display height in pixels from the display metrics, with nothing subtracted.
     */
    public static int getAvailableScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when no resource
     * id is found.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId != 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
