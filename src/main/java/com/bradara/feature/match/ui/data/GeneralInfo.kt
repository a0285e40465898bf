/*
 * Groups a match's competition id, season year, competition phase and status, with round info that
 * may be null.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

data class GeneralInfo(
    val matchCompetitionId: String,
    val seasonYear: Int,
    val phase: ThemeCompetitionPhase,
    val roundInfo: RoundInfo?,
    val status: MatchStatusModel,
)
