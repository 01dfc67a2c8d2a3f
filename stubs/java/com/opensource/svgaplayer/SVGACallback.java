/*
 * Stand-in for the SVGA player (com.github.yyued:SVGAPlayer-Android, JitPack only, not served):
 * the callbacks of an SVGAImageView.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
