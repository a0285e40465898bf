/*
 * Reposts pendingTask on a handler after the delay, removing any earlier post so only one waits;
 * skipped if isUpdateAllowed is false or no task is set.
 */
package com.bradara.android.core.helper

import android.os.Handler

abstract class BaseUpdater {
    val handler = Handler()
    var pendingTask: Runnable? = null

    open fun isUpdateAllowed(): Boolean = true

    fun scheduleUpdate(delay: Int) {
        if (isUpdateAllowed()) {
            pendingTask?.let {
                handler.removeCallbacks(it)
                handler.postDelayed(it, delay.toLong())
            }
        }
    }

    companion object {}
}
