/*
 * Gesture detector with long-press enabled that ends a held gesture itself on lift or cancel,
 * before the base detector sees the event. If the listener state is active, it clears holding and
 * isActive and sends RELEASE; otherwise it stops dragging.
 */
package com.torsano.ui.common

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.torsano.ui.pager.gestures.GestureEvent
import com.torsano.ui.pager.gestures.GestureState

class StorytellerGestureDetector(
    context: Context,
    private val gestureListener: GestureState
) : GestureDetector(context, gestureListener) {
    private val enabled: Boolean = true

    init {
        setIsLongpressEnabled(true)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (enabled) {
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                if (gestureListener.isActive) {
                    gestureListener.handler.holding = false
                    gestureListener.isActive = false
                    gestureListener.handler.events.send(GestureEvent.RELEASE)
                    // An UP that ends a hold never reaches the base detector, but a CANCEL still
                    // does.
                    if (ev.action == MotionEvent.ACTION_UP) return true
                } else {
                    gestureListener.handler.setDragging(false)
                }
            }
            return super.onTouchEvent(ev)
        } else {
            return true
        }
    }
}
