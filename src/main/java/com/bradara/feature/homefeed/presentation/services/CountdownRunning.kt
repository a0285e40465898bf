/*
 * Tells whether a countdown should keep ticking, allowing 100 ms of grace past endTime.
 */
package com.bradara.feature.homefeed.presentation.services

import java.util.Calendar

internal fun countdownRunning(value: Long, endTime: Calendar): Boolean {
    return endTime.timeInMillis + 100L > Calendar.getInstance().timeInMillis
}
