package de.obsavo.mediasoup.log

/**
 * Implementations get the raw args, and DefaultLogHandler formats them with String.format.
 */
interface LogHandler {
    /**
     * Prints log message.
     *
     * @param priority Log priority.
     * @param tag      Tag of the log.
     * @param message  Log message.
     */
    fun log(priority: Int, tag: String?, message: String?, vararg args: Any?)
}
