package de.obsavo.mediasoup.log

import android.util.Log

object DefaultLogHandler : LogHandler {
    override fun log(priority: Int, tag: String?, message: String?, vararg args: Any?) {
        var message = message
        // Null or empty messages are dropped here, so String.format never gets a null format.
        if (message.isNullOrEmpty()) return
        var stackTrace = Log.getStackTraceString(null)
        // Format message if there are parameters.
        if (args.isNotEmpty()) {
            // String.format uses the default locale and throws if a placeholder has no matching
            // argument.
            message = String.format(message, *args)
        }
        // Append stack trace if it is not empty.
        if (stackTrace.isNotEmpty()) {
            message += "\n" + stackTrace
        }
        // Print formatted message.
        Log.println(priority, tag, message)
    }
}
