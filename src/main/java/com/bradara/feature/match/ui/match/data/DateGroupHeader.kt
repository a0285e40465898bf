/*
 * List item heading a group of entries for one day, optionally with a competition id, a label and
 * a season year. Equality compares every field, while the hash uses only the date's millisecond
 * value and the season year.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import java.text.SimpleDateFormat
import java.util.Date

class DateGroupHeader(
    override val date: Date,
    override val pageIndex: Int,
    private val subtitle: String?,
    val displayCompetitionHeaders: Boolean,
    val competitionId:String?,
    val competitionLabel:String?,
    val seasonYear: String? = null
) : Item(date, pageIndex) {
    /**
     * Shorthand with an empty subtitle and no season year, so it never equals a header built with
     * a non-empty subtitle or a season.
     */
    constructor(
        date: Date,
        pageIndex: Int,
        displayCompetitionHeaders: Boolean = false,
        competitionId: String?,
        competitionLabel: String? = null
    ) : this(date, pageIndex, "", displayCompetitionHeaders = displayCompetitionHeaders, competitionId, competitionLabel, null)
    
    override fun hashCode(): Int {
        // A null seasonYear hashes to 0 through Kotlin's nullable hashCode, so only the date
        // counts then.
        return date.time.hashCode() + seasonYear.hashCode()
    }

    override fun toString(): String {
        // Reads the preference locale on every call and prints the full weekday, day number, full
        // month name and year.
        return SimpleDateFormat("EEEE, d MMMM yyyy", LocalePreferences.getLocale()).format(date)
        //Only returns dayOfWeek + day + month + year
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DateGroupHeader &&
                this.date == other.date &&
                this.pageIndex == other.pageIndex &&
                this.subtitle == other.subtitle &&
                this.displayCompetitionHeaders == other.displayCompetitionHeaders &&
                this.competitionId == other.competitionId &&
                this.competitionLabel == other.competitionLabel &&
                this.seasonYear == other.seasonYear
    }
}
