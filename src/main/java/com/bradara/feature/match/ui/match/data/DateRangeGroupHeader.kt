/*
 * List item heading a span of days from date to dateTo, rendered as one label.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.text.SimpleDateFormat
import java.util.Date

class DateRangeGroupHeader(
    override val date: Date,
    override val pageIndex: Int,
    val dateTo: Date
) : Item(date, pageIndex) {

    /**
     * Both formatters capture LanguageHelper.locale when the header is built, so later locale
     * changes leave existing headers unchanged.
     */
    private val dateFormat = SimpleDateFormat("d MMMM yyyy", LanguageHelper.locale)
    private val dayFormat = SimpleDateFormat("d", LanguageHelper.locale)

    override fun hashCode(): Int {
        return date.time.hashCode()
    }

    override fun toString(): String {
        // The start month and year are never printed, so only the start day number precedes the
        // hyphen.
        return dayFormat.format(date) + '-' + dateFormat.format(dateTo)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DateRangeGroupHeader && this.date == other.date && this.pageIndex == other.pageIndex && this.dateTo == other.dateTo && "" == ""
    }
}
