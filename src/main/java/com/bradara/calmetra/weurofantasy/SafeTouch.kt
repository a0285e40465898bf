/*
 * A FrameLayout, themed with the fantasy style, that stops ancestors from taking over a gesture
 * that starts inside it. ACTION_DOWN asks the parent chain not to intercept, and ACTION_UP or
 * ACTION_CANCEL lifts that request. It never intercepts events itself, so its children still
 * receive them.
 */
package com.bradara.calmetra.weurofantasy

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper

class SafeTouch @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(
        ContextThemeWrapper(context, R.style.weurofantasy_FantasyTheme),
        attributeSet
    ) {
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
