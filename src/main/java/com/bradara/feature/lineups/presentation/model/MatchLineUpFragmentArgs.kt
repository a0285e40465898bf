/*
 * Carries a match's id, its team, season, competition and theme ids, an optional competition
 * phase, and ad banner and header title flags as one Parcelable value.
 */
package com.bradara.feature.lineups.presentation.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each must be a type
 * it can write.
 */
@Parcelize
data class MatchLineUpFragmentArgs(
    val matchId: String,
    val homeTeamId: String,
    val awayTeamId: String,
    val seasonYear: String,
    val competitionId: String,
    val competitionThemeId: String,
    val competitionPhase:
    CompetitionPhaseModel?,
    val displayAdBanner: Boolean,
    val displayLineupHeaderTitle: Boolean
) : Parcelable
