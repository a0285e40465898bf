/*
 * List item that heads a bracket round. It carries the round's translated names and its match-day
 * type, and equality checks all four properties.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import java.util.Date

class BracketHeaderItem(
    override val date: Date,
    override val pageIndex: Int,
    val roundNameTranslations: Map<String, String?>?,
    val type: CompetitionStructureMatchDay.Type
) : Item(date, pageIndex) {

    /**
     * Hashes only the date and translations, a subset of what equals checks, so equal items still
     * hash alike; a null map adds 0.
     */
    override fun hashCode(): Int {
        return date.hashCode() + roundNameTranslations.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BracketHeaderItem && this.date == other.date && pageIndex == other.pageIndex && roundNameTranslations == other.roundNameTranslations && type == other.type
    }

    override fun toString(): String {
        return "BracketHeaderItem(date=$date, pageIndex=$pageIndex, roundNameTranslations=$roundNameTranslations, type=$type)"
    }
}
