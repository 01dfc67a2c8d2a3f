/*
 * Turns the vertical offset reported by an AppBarLayout into one of three states. It calls
 * onStateChanged only when the state differs from the last one seen. The last state is kept in
 * mCurrentState, so the callback fires once per transition, not on every scroll pixel.
 */
package com.dalvotix.`fun`.modulefuyadetails.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * des：  AppBarLayout 状态监听
 */
abstract class FuYaAppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {

        /**
         * 伸开状态
         */
        EXPANDED,

        /**
         * 折叠状态
         */
        COLLAPSED,

        /**
         * 中间状态
         */
        IDLE
    }

    /**
     * Starts as IDLE, so offsets in between on the first callbacks raise nothing until the bar
     * reaches an end.
     */
    private var mCurrentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        // An offset of 0 means the bar is fully shown.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            mCurrentState = State.EXPANDED
        } else if (abs(i) >= appBarLayout.totalScrollRange) {
            // Offsets are zero or negative, hence abs. For example, with totalScrollRange 300, an
            // offset of -300 gives COLLAPSED and -150 gives IDLE.
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            mCurrentState = State.COLLAPSED
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE)
            }
            mCurrentState = State.IDLE
        }
    }

    // appbarlayout当前状态【展开、折叠、中间】
    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

}
