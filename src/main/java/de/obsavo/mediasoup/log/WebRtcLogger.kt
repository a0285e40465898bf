package de.obsavo.mediasoup.log

import android.util.Log

object WebRtcLogger {
    /**
     * Handler that receives all log messages.
     */
    var handler: LogHandler? = DefaultLogHandler

    /**
     * Prints debug message.
     *
     * @param tag     Tag of the log.
     * @param message Log message.
     */
    fun debug(tag: String?, message: String?, vararg args: Any?) {
        // If handler is set to null, every log call throws NullPointerException.
        handler!!.log(Log.DEBUG, tag, message, *args)
    }

    /**
     * Prints error message.
     *
     * @param tag     Tag of the log.
     * @param message Log message.
     */
    fun error(tag: String?, message: String?, vararg args: Any?) {
        handler!!.log(Log.ERROR, tag, message, *args)
    }
}
