package de.obsavo.android.play_by_ear.sdk.logger

/**
 * Receives the SDK's log lines; the app hands one to the SDK builder.
 */
fun interface PlayByEarLogger {
    fun log(level: PlayByEarLog.Level, tag: String, message: String, throwable: Throwable?)
}
