package com.bradara.calmetra.uclfantasy.framework.helper.date

import java.util.Calendar
import javax.inject.Inject

/** Supplies a fresh [Calendar] set to the current time on each call. */
class MyCalendarImpl @Inject constructor() : MyCalendar {
    /**
     * Uses the device default time zone and locale.
     */
    override fun getCalendar(): Calendar = Calendar.getInstance()
}
