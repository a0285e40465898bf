/*
 * Holds what a bracket screen draws: five knockout rounds in stage order, tooltip text, connector
 * colors, a trophy image and flags for the active round, live updates and default tab. Everything
 * derived here reads only the round fields.
 */
package com.bradara.feature.match.ui.bracket.data

import androidx.compose.ui.graphics.Color

data class BracketViewUiModel(
    val knockOut: BracketRound,
    val roundOf16: BracketRound,
    val quarterFinals: BracketRound,
    val semiFinals: BracketRound,
    val `final`: BracketRound,
    val roundsInfo: List<Any>,
    val tooltipTranslations: TooltipsTranslations?,
    val pathInfo: PathInfo,
    val trophyAsset: Int,
    val activeRoundType: String?,
    val areLiveUpdatesEnabled: Boolean,
    val isDefaultTab: Boolean,
    val competitionId: String?,
    val season: String?
) {

    /**
     * Built once at construction, in fixed order from knockout to final. The fields are vals, so
     * it stays in step with them.
     */
    val rounds: List<BracketRound> = listOf(
        knockOut,
        roundOf16,
        quarterFinals,
        semiFinals,
        `final`
    )

    fun countEmptyRounds() = rounds.count { round -> round.items.isEmpty() }

    fun hasPlayoffWinnerNoDraw(): Boolean {
        // Checks only the round of 16, not the other rounds.
        return roundOf16.items.any { item -> item is BracketItem.PlayoffWinnerNoDraw }
    }

    data class PathInfo(
        val connectorTopColor: Color?,
        val translationsTopColor: Map<String, Any?>?,
        val connectorBottomColor: Color?,
        val translationsBottomColor: Map<String, Any?>?
    )

    data class TooltipsTranslations(
        val title: String,
        val description: String?,
        val articleUrl: String?
    )
}
