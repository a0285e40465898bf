/*
 * Wraps android.util.Log behind one enabled switch: each method returns early unless it is set,
 * and it starts out false.
 */
package com.torsano.data.platform

import android.util.Log

abstract class BaseLogger : Logger2 {
    companion object {}
    var enabled: Boolean = false

    override fun warn(message: String, tag: String, error: Throwable?) {
        if (!enabled) return
        // The error goes in as text after a colon, not as a throwable, so Log.w prints no stack
        // trace.
        Log.w(tag, if (error != null) "$message: $error" else message)
    }

    fun debug(message: String, tag: String) {
        if (!enabled) return
        Log.d(tag, message)
    }

    fun info(message: String, tag: String) {
        if (!enabled) return
        Log.i(tag, message)
    }

    fun error(message: String, tag: String, error: Throwable? = null) {
        if (!enabled) return
        Log.e(tag, message, error)
    }
}
