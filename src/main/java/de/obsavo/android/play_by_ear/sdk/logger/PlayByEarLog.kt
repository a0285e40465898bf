package de.obsavo.android.play_by_ear.sdk.logger

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's log: every line goes to each registered PlayByEarLogger; with none registered the
 * line is dropped.
 */
class PlayByEarLog private constructor() {

    enum class Level { DEBUG, INFO, WARNING, ERROR }

    companion object {
        /** The loggers that hear every line; MainPlayByEarSDK adds the app's. */
        @JvmField
        val loggers: MutableList<PlayByEarLogger> = CopyOnWriteArrayList()

        @JvmStatic
        fun debug(tag: String, message: String) = dispatch(Level.DEBUG, tag, message, null)

        /** A debug line, as the spot store writes them. */
        @JvmStatic
        fun log(tag: String, message: String) = dispatch(Level.DEBUG, tag, message, null)

        @JvmStatic
        fun info(tag: String, message: String) = dispatch(Level.INFO, tag, message, null)

        @JvmStatic
        fun warning(tag: String, message: String) = dispatch(Level.WARNING, tag, message, null)

        @JvmStatic
        @JvmOverloads
        fun error(tag: String, message: String, throwable: Throwable? = null) =
            dispatch(Level.ERROR, tag, message, throwable)

        private fun dispatch(level: Level, tag: String, message: String, throwable: Throwable?) {
            loggers.forEach { it.log(level, tag, message, throwable) }
        }
    }
}
