/*
 * Sends each touch event unchanged to the container's dispatchTouchEvent and ignores whether it
 * was handled.
 */
package com.torsano.modules.ads.events

import android.view.MotionEvent
import android.view.ViewGroup

class TouchPassthrough(private val container: ViewGroup) : (MotionEvent) -> Unit {
    override fun invoke(motionEvent: MotionEvent) {
        container.dispatchTouchEvent(motionEvent)
    }
}
