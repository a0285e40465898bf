/*
 * Passes each received motion event to the wrapped container's dispatchTouchEvent, replaying it
 * through that container's view hierarchy.
 */
package com.torsano.modules.ads.events

import android.view.MotionEvent
import android.view.ViewGroup

class TouchForwarder(private val container: ViewGroup) : (MotionEvent) -> Unit {
    override fun invoke(motionEvent: MotionEvent) {
        container.dispatchTouchEvent(motionEvent)
    }
}
