package com.bradara.calmetra.uclfantasy.framework.helper.date

import java.util.Calendar

/**
 * Hands out the calendar that "now" is read from, so that relative times can be worked out against
 * a fixed time.
 */
interface MyCalendar {
    fun getCalendar(): Calendar
}
