package com.bradara.android.core.hiltmodules

import android.os.Handler
import android.os.Looper

/**
 * Holds the standings update task and posts it on the main thread after a delay (ms).
 */
class StandingsBaseUpdater {
    val handler = Handler(Looper.getMainLooper())
    var pendingTask: Runnable? = null

    fun scheduleUpdate(delay: Int) {
        pendingTask?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, delay.toLong())
        }
    }
}
