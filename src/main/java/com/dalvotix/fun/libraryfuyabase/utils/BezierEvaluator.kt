package com.dalvotix.`fun`.libraryfuyabase.utils

import android.animation.TypeEvaluator
import android.graphics.Point

/** A quadratic Bezier curve from the start to the end point through controlPoint. */
class BezierEvaluator(private val controlPoint: Point) : TypeEvaluator<Point> {
    override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
        val t = 1 - fraction
        // Example: start (0,0), control (50,100), end (100,0) at fraction 0.5 gives (50,50). toInt
        // truncates.
        val x = t * t * startValue.x + 2 * fraction * t * controlPoint.x + fraction * fraction * endValue.x
        val y = t * t * startValue.y + 2 * fraction * t * controlPoint.y + fraction * fraction * endValue.y
        return Point(x.toInt(), y.toInt())
    }
}
