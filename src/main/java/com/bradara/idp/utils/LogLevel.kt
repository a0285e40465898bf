package com.bradara.idp.utils

import android.util.Log

/**
 * The level of an IdpLogger message, with the android.util.Log priority that it is written at.
 */
enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}
