/*
 * Sealed header type with one date-range variant that renders as a single day or a span of days.
 * isSameDay puts both dates into Calendar instances and asks DateTimeHelper for the day gap, and
 * toString uses that result to choose a format. The three index fields only feed equality and
 * hashing here.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.utils.date.DateTimeHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

sealed class Header(
) {
    class DateHeader(
        val fromDate: Date,
        val toDate: Date,
        val firstIndex: Int = 0,
        val secondIndex: Int = 0,
        val thirdIndex: Int = 0
    ) : Header() {
        /**
         * These formatters capture LanguageHelper.locale at construction, whereas the same-day
         * format reads LocalePreferences on each toString call.
         */
        private val dayMonthFormat = SimpleDateFormat("d MMM", LanguageHelper.locale)
        private val dayFormat = SimpleDateFormat("d", LanguageHelper.locale)

        /**
         * Recomputed on every read; it is true only when daysBetween reports a gap of 0.
         */
        val isSameDay: Boolean
            get() {
                val from = Calendar.getInstance()
                val to = Calendar.getInstance()
                from.time = fromDate
                to.time = toDate
                return (DateTimeHelper.daysBetween(from, to) == 0L)
            }

        override fun hashCode(): Int {
            // Folds all five fields with multiplier 31, in the same order equals compares them.
            return (((fromDate.hashCode() * 31 + toDate.hashCode()) * 31 + firstIndex) * 31 + secondIndex) * 31 + thirdIndex
        }

        override fun toString(): String {
            return if (isSameDay)
                SimpleDateFormat("EEE d MMM", LocalePreferences.getLocale()).format(fromDate)
            else
                dayFormat.format(fromDate) + '-' + dayMonthFormat.format(toDate)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DateHeader &&
                    this.fromDate == other.fromDate &&
                    this.toDate == other.toDate &&
                    this.firstIndex == other.firstIndex &&
                    this.secondIndex == other.secondIndex &&
                    this.thirdIndex == other.thirdIndex
        }
    }
}
