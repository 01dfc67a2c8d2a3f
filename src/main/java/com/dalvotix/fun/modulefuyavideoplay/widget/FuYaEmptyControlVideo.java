/*
 * A GSY video player view that loads its own layout and changes touch handling: each drag on the
 * surface runs the base logic, then turns off drag-to-seek and marks the player as fullscreen.
 */
package com.dalvotix.fun.modulefuyavideoplay.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalvotix.fun.modulefuyavideoplay.R;

/**
 * 自定义可重用布局组件
 */
public class FuYaEmptyControlVideo extends StandardGSYVideoPlayer {


    public FuYaEmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public FuYaEmptyControlVideo(Context context) {
        super(context);
    }

    public FuYaEmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fuya_empty_control_video;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base handling runs first, so the two flags set below override whatever it chose for
        // this gesture.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;
        mIfCurrentIsFullscreen=true;
    }

    @Override
    protected void touchDoubleUp() {
        super.touchDoubleUp();
    }


}
