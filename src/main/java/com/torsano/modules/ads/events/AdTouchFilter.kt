/*
 * Reports whether a touch's raw screen coordinates fall inside the ad choices container's visible
 * on-screen rectangle. The rectangle is measured again on every call, so it follows layout
 * changes.
 */
package com.torsano.modules.ads.events

import android.graphics.Rect
import android.view.MotionEvent
import com.torsano.modules.ads.databinding.StoryNativeAdBinding

class AdTouchFilter(private val viewHolder: StoryNativeAdBinding) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        val rect = Rect()
        viewHolder.storytellerAdFragmentAdChoicesContainer.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt()) // Only intercept touches over the ad choices container
    }
}
