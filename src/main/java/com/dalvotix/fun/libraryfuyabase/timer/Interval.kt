package com.dalvotix.`fun`.libraryfuyabase.timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Ticker on the main thread. It counts from start towards end by one each period (down when end is
 * below start) and calls finish on reaching end; without an end it counts up for ever.
 */
class Interval private constructor(
    private val end: Long?,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long,
    private val initialDelay: Long,
) {
    constructor(end: Long, period: Long, unit: TimeUnit, start: Long) : this(end, period, unit, start, 0)

    constructor(period: Long, unit: TimeUnit, initialDelay: Long) : this(null, period, unit, 0, initialDelay)

    /**
     * Ticks and all callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = ArrayList<(Long) -> Unit>()
    private val finishers = ArrayList<(Long) -> Unit>()
    private var count = start

    /**
     * Reports count before checking the end, so subscribers also see the final value. Example:
     * start 3 and end 0 give 3, 2, 1, 0, then finish with 0.
     */
    private val tick = object : Runnable {
        override fun run() {
            subscribers.forEach { it(count) }
            if (end != null && count == end) {
                finishers.forEach { it(count) }
                return
            }
            // The direction is fixed by start and end and the step is 1, so counting reaches end
            // exactly.
            count += if (end != null && end < start) -1 else 1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: (Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: (Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Starts counting again from start. */
    fun start(): Interval {
        // Removing the pending tick first keeps a second start from running two chains at once.
        handler.removeCallbacks(tick)
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    /** Stops when the owner is destroyed. */
    fun life(owner: LifecycleOwner): Interval {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
        return this
    }
}
