package com.torsano.modules.ads.features.nativeads

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The layer over a native ad's media. Once the ad choices view has been moved under the ad's
 * header, the presenter sets [shouldInterceptTouchEvent] (whether a touch falls on that view) and
 * [passTouchEventToUnderlyingView] (hands the touch to it): such a touch goes to the ad choices
 * view, every other touch is handled as usual.
 */
class CustomOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var shouldInterceptTouchEvent: ((MotionEvent) -> Boolean)? = null
    var passTouchEventToUnderlyingView: ((MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val pass = passTouchEventToUnderlyingView
        if (pass != null && shouldInterceptTouchEvent?.invoke(event) == true) {
            pass(event)
            return true
        }
        return super.dispatchTouchEvent(event)
    }
}
