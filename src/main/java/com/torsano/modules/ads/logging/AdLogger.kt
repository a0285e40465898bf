package com.torsano.modules.ads.logging

import android.util.Log

/**
 * Logs what the ad modules do under one tag. The shared [instance] (also reachable as [logger])
 * holds the logging; the companion's functions forward to it. StorytellerGamModule.getInstance
 * sets it to a [ConsoleAdLogger] or, with logging off, a [NoOpAdLogger].
 */
open class AdLogger protected constructor() {

    open fun log(message: String) {
        Log.d(TAG, message)
    }

    open fun debug(message: String) {
        Log.d(TAG, message)
    }

    open fun info(message: String) {
        Log.i(TAG, message)
    }

    open fun warning(message: String) {
        Log.w(TAG, message)
    }

    open fun error(message: String, error: Throwable? = null) {
        Log.e(TAG, message, error)
    }

    companion object {
        private const val TAG = "StorytellerAds"

        @JvmStatic
        var instance: AdLogger = ConsoleAdLogger()

        @JvmStatic
        val logger: AdLogger get() = instance

        fun log(message: String) = instance.log(message)

        fun debug(message: String) = instance.debug(message)

        fun info(message: String) = instance.info(message)

        fun warn(message: String) = instance.warning(message)

        fun error(message: String, error: Throwable? = null) = instance.error(message, error)
    }
}
