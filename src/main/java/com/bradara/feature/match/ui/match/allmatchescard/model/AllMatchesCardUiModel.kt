package com.bradara.feature.match.ui.match.allmatchescard.model

import app.factory.SingletonFactory
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase

/**
 * Card state: pages of matches plus competition and round context. openMatchesScreen is the
 * factory handed on for opening the matches screen.
 */
data class AllMatchesCardUiModel(
    val title: String,
    val pages: List<AllMatchesPage>,
    val pageIndex: Int,
    val openMatchesScreen: SingletonFactory,
    val competitionLabel: String?,
    val competitionId: String?,
    val seasonYear: String,
    val themeCompetitionPhase: ThemeCompetitionPhase?,
    val roundId: String?,
    val roundInternationalName: String?,
)
