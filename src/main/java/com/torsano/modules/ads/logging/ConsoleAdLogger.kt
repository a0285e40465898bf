package com.torsano.modules.ads.logging

/** The logger with logging on: every message goes to Logcat under AdLogger's tag. */
class ConsoleAdLogger : AdLogger()
