/*
 * Turns a fling into one of four directions and a long press into a callback. The fling returns
 * the direction handler's result as its consumed flag.
 */
package com.torsano.modules.ads.events

import android.view.GestureDetector
import android.view.MotionEvent

internal class SwipeGestureListener(
    private val onLongPressListener: LongPressDispatcher,
    private val onSwipeListener: AdActionHandler
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Without a start event no direction can be measured, so the fling is reported as not
        // consumed.
        val start = e1 ?: return false
        val dx = (e2.x - start.x)
        val dy = (start.y - e2.y) // inverted so up is positive
        // This yields the standard angle in [0, 360) with 0 pointing right and 90 up; for a
        // straight upward fling, atan2 is π/2, (π/2 + π) in degrees is 270, adding 180 gives 450,
        // and mod 360 leaves 90.
        val angle = ((Math.atan2(dy.toDouble(), dx.toDouble()) + Math.PI) * 180 / Math.PI + 180) % 360

        val action = when {
            AdAngleUtil.isWithin(angle, 45f, 135f) -> AdAction.UP
            AdAngleUtil.isWithin(angle, 0f, 45f) || AdAngleUtil.isWithin(angle, 315f, 360f) -> AdAction.RIGHT
            AdAngleUtil.isWithin(angle, 225f, 315f) -> AdAction.DOWN
            else -> AdAction.LEFT
        }

        return onSwipeListener(action)
    }

    override fun onLongPress(e: MotionEvent) {
        onLongPressListener()
    }
}
