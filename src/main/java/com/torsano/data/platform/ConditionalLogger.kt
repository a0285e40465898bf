/*
 * Puts a second gate in front of a BaseLogger: each call evaluates extraCondition afresh and
 * forwards only when it returns true, after which the BaseLogger's own enabled check still
 * applies.
 */
package com.torsano.data.platform

class ConditionalLogger(
    private val loggingService: BaseLogger,
    private val extraCondition: () -> Boolean
) : Logger2 {
    fun debug(message: String, tag: String) {
        if (extraCondition())
            loggingService.debug(message, tag)
    }

    fun info(message: String, tag: String) {
        if (extraCondition())
            loggingService.info(message, tag)
    }

    /**
     * Unlike BaseLogger.error, the throwable here is required.
     */
    fun error(message: String, tag: String, error: Throwable) {
        if (extraCondition())
            loggingService.error(message, tag, error)
    }

    override fun warn(message: String, tag: String, error: Throwable?) {
        if (extraCondition())
            loggingService.warn(message, tag, error)
    }
}
