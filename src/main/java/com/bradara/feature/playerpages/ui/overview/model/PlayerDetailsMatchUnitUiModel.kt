/*
 * Describes one match entry of the player overview: a header title, the match,
 * allowedThemeCompetitionId and shouldDisplayRoundName. Equality, hashing and toString cover all
 * four properties, so two entries are equal only when every one of them matches.
 */
package com.bradara.feature.playerpages.ui.overview.model

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.match.ui.match.data.MatchItem

internal class PlayerDetailsMatchUnitUiModel(
    val headerTitle: ComposeStringBuilder,
    val match: MatchItem,
    val allowedThemeCompetitionId: String,
    val shouldDisplayRoundName: Boolean
) : PlayerDetailsOverviewUiModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlayerDetailsMatchUnitUiModel) return false

        if (headerTitle != other.headerTitle) return false
        if (match != other.match) return false
        if (allowedThemeCompetitionId != other.allowedThemeCompetitionId) return false
        if (shouldDisplayRoundName != other.shouldDisplayRoundName) return false

        return true
    }

    /**
     * Combines the four property hashes in declaration order with the multiplier 31, the same
     * properties equals compares, so entries that are equal get the same hash as long as
     * ComposeStringBuilder and MatchItem hash consistently with their own equals.
     */
    override fun hashCode(): Int {
        var result = headerTitle.hashCode()
        result = 31 * result + match.hashCode()
        result = 31 * result + allowedThemeCompetitionId.hashCode()
        result = 31 * result + shouldDisplayRoundName.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerDetailsMatchUnitUiModel(" +
            "headerTitle=$headerTitle, " +
            "match=$match, " +
            "allowedThemeCompetitionId=$allowedThemeCompetitionId, " +
            "shouldDisplayRoundName=$shouldDisplayRoundName" +
            ")"
    }
}
