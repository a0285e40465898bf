/*
 * Decides whether a touch falls on the ad-choices container by comparing the event's screen
 * position with the container's on-screen visible rectangle.
 */
package com.torsano.modules.ads.events

import android.graphics.Rect
import android.view.MotionEvent

import com.torsano.modules.ads.binding.AdView2

class AdTouchHitTest(private val adView: AdView2) : (MotionEvent) -> Boolean {
    override fun invoke(motionEvent: MotionEvent): Boolean {
        val adChoicesView = adView.storytellerAdFragmentAdChoicesContainer
        val adChoicesViewHitRect = Rect().apply {
            adChoicesView.getHitRect(this)
        }
        // The copy is moved to rawX/rawY so both sides use screen coordinates, and it is recycled
        // afterwards, leaving the caller's event unchanged.
        val event = MotionEvent.obtain(motionEvent).apply {
            // This overwrites the parent-relative hit rect taken just above.
            adChoicesView.getGlobalVisibleRect(adChoicesViewHitRect)
            setLocation(rawX, rawY)
        }
        val isWithinBounds = adChoicesViewHitRect.contains(event.x.toInt(), event.y.toInt())
        event.recycle()
        return isWithinBounds
    }
}
