/*
 * Parcelable arguments for a player comparison. Each case carries the competition id allowed for
 * theming; the season case names one competition, and the match case also names the match.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StatsComparisonPlayerArg(
    open val allowedThemeCompetitionId: String,
) : Parcelable {
    data class Match(
        override val allowedThemeCompetitionId: String,
        val competitionId: String,
        val matchId: String,
    ) : StatsComparisonPlayerArg(allowedThemeCompetitionId)

    data class Season(
        override val allowedThemeCompetitionId: String,
        val competitionId: String,
    ) : StatsComparisonPlayerArg(allowedThemeCompetitionId)
}
