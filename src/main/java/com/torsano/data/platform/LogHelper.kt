package com.torsano.data.platform

import android.util.Log

/**
 * Shortcuts onto a [BaseLogger] with the SDK's default tag. Like the logger itself, they log
 * nothing while it is disabled.
 */
object LogHelper {
    private const val TAG = "Storyteller"

    @JvmStatic
    @JvmOverloads
    fun log(logger: BaseLogger, message: String, tag: String = TAG) {
        logger.info(message, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(logger: BaseLogger, message: String, tag: String = TAG, error: Throwable? = null) {
        logger.warn(message, tag, error)
    }

    /** Logs at error level, with the error's stack trace when there is one. */
    @JvmStatic
    @JvmOverloads
    fun error(logger: BaseLogger, message: String, error: Throwable? = null, tag: String = TAG) {
        if (error != null) {
            logger.error(message, tag, error)
        } else if (logger.enabled) {
            Log.e(tag, message)
        }
    }
}
