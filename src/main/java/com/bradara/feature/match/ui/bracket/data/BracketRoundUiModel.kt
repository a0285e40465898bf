/*
 * Describes one bracket round: its id, translated names, type, matchdays and match count, with
 * EMPTY as a blank instance. matchdayPairs turns the matchdays into (dateFrom, dateTo) pairs and
 * gives an empty list when matchdays is null. allDatesOnSameDay checks every date against the
 * first.
 */
package com.bradara.feature.match.ui.bracket.data

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.ui.data.isSameDay
import java.text.SimpleDateFormat
import java.util.Date

data class BracketRoundUiModel(
    val roundId: String?,
    val nameTranslations: Map<String, String>,
    val roundType: String?,
    val matchdays: List<CompetitionStructureMatchDay>?,
    val matchesNumber: Int,
) {

    val dateFormat = SimpleDateFormat("d MMM", LanguageHelper.locale)
    val dayFormat = SimpleDateFormat("d", LanguageHelper.locale)

    fun matchdayPairs() = matchdays?.map { it.dateFrom to it.dateTo } ?: emptyList()

    companion object {
        val EMPTY = BracketRoundUiModel(
            roundId = null,
            nameTranslations = emptyMap(),
            matchdays = null,
            roundType = null,
            matchesNumber = 0
        )

        // Compares the calendar day (isSameDay), so 5 Mar and 5 Apr count as different. An empty
        // list gives true.
        internal fun allDatesOnSameDay(dates: List<Date>): Boolean {
            // The first date is the reference, and all checks every entry, the first included,
            // against it.
            val first = dates.firstOrNull() ?: return true
            return dates.all { it.isSameDay(first) }
        }
    }
}
