/*
 * Takes over a downward drag from its children. Each event passing through onInterceptTouchEvent
 * is fed to a gesture detector. The detector's scroll callback raises a flag once the finger moves
 * down. The next intercept check returns that flag and clears it, so the drag is claimed once.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat

internal class CloseInterceptingFrameLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet), GestureDetector.OnGestureListener {

    private val gestureDetector = GestureDetectorCompat(context, this).apply {
        setIsLongpressEnabled(false)
    }

    private var interceptTouch = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        val result = interceptTouch
        if (result) {
            interceptTouch = false
        }
        return result
    }

    override fun onDown(e: MotionEvent) = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        false

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // distanceY is the previous y minus the current y, so a negative value means the finger
        // moved down. Upward or sideways scrolls leave the flag as it is.
        if (distanceY < 0) {
            interceptTouch = true
        }
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent) = false

    override fun onLongPress(e: MotionEvent) {
    }
}
