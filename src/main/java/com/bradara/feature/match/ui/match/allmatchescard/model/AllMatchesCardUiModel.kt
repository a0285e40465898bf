package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase

/**
 * Card state: pages of matches plus competition and round context. openMatchesScreen opens the
 * matches screen.
 */
data class AllMatchesCardUiModel(
    val title: String,
    val pages: List<AllMatchesPage>,
    val pageIndex: Int,
    val openMatchesScreen: () -> Unit,
    val competitionLabel: String?,
    val competitionId: String?,
    val seasonYear: String,
    val themeCompetitionPhase: ThemeCompetitionPhase?,
    val roundId: String?,
    val roundInternationalName: String?,
)
