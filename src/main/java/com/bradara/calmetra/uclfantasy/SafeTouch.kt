/*
 * A FrameLayout wrapped in the fantasy theme that, from the first touch down inside it until up or
 * cancel, asks its parent not to intercept touch events. It never intercepts events itself, so its
 * children still receive the whole gesture.
 */
package com.bradara.calmetra.uclfantasy

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper

class SafeTouch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(
        ContextThemeWrapper(
            context,
            R.style.uclfantasy_FantasyTheme
        ), attrs
    ){
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL  -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false leaves every event to the children.
        return false
    }
}
