/*
 * Base click listener that passes a click to onSingleClick only when more than 600 ms of uptime
 * have passed since the previous click on the same instance.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.views

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {
    companion object {
        private const val MIN_CLICK_INTERVAL: Long = 600
    }

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        // The time is recorded even for dropped clicks, so steady rapid tapping keeps being
        // ignored.
        val timeElapsed = (now - lastClickTime).also {
            lastClickTime = now
        }
        if (timeElapsed <= MIN_CLICK_INTERVAL) return
        onSingleClick(v)
    }

    abstract fun onSingleClick(view: View?)
}
