package com.bradara.feature.match.ui.bracket.data

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class BracketRoundUiModel(
    val roundId: String?,
    val nameTranslations: Map<String, String>,
    val roundType: String?,
    val matchdays: List<CompetitionStructureMatchDay>?,
    val matchesNumber: Int,
) {

    /**
     * Being declared outside the constructor, these are left out of equals, hashCode and copy.
     */
    val dateFormat = SimpleDateFormat("d MMM", LanguageHelper.locale)
    val dayFormat = SimpleDateFormat("d", LanguageHelper.locale)

    /**
     * Null matchdays give an empty list.
     */
    fun matchdayPairs() = matchdays?.map { it.dateFrom to it.dateTo } ?: emptyList()

    companion object {
        val EMPTY = BracketRoundUiModel(
            roundId = null,
            nameTranslations = emptyMap(),
            matchdays = null,
            roundType = null,
            matchesNumber = 0
        )

        // Compares year and day of year, so 5 Mar and 5 Apr count as different. An empty list gives true.
        internal fun allDatesOnSameDay(dates: List<Date>): Boolean {
            val calendarDates = dates.map { date ->
                Calendar.getInstance().apply { time = date }
            }
            val first = calendarDates.firstOrNull()
            return calendarDates.all {
                it.get(Calendar.YEAR) == first?.get(Calendar.YEAR) &&
                    it.get(Calendar.DAY_OF_YEAR) == first?.get(Calendar.DAY_OF_YEAR)
            }
        }
    }
}
