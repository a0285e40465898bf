package com.torsano.modules.ads.logging

/** The logger with logging off (StorytellerGamModule.getInstance(enableLogging = false)): drops every message. */
class NoOpAdLogger : AdLogger() {
    override fun log(message: String) {}

    override fun debug(message: String) {}

    override fun info(message: String) {}

    override fun warning(message: String) {}

    override fun error(message: String, error: Throwable?) {}
}
