/*
 * Stand-in for the SVGA player (not served): nothing is drawn; playing from a frame runs for a
 * second of the main looper's time, then the callback hears it finished.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long PLAY_MILLIS = 1000;

    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean animating;
    private final Runnable finish = () -> {
        animating = false;
        if (callback != null) callback.onFinished();
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void stepToFrame(int frame, boolean andPlay) {
        if (!andPlay || videoItem == null) return;
        animating = true;
        removeCallbacks(finish);
        postDelayed(finish, PLAY_MILLIS);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void stopAnimation() {
        removeCallbacks(finish);
        animating = false;
    }
}
