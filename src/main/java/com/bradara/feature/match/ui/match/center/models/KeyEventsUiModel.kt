package com.bradara.feature.match.ui.match.center.models

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.navigation.PlayerDetailParams

/**
 * UI model for key events such as goals and scorers.
 *
 * @property iconResId Icon resource ID displayed for the event.
 * @property homeTeamScorers List of scorers from the home team.
 * @property awayTeamScorers List of scorers from the away team.
 */
data class KeyEventsUiModel(
    val iconResId: Int,
    val homeTeamScorers: ArrayList<ScorerModel>,
    val awayTeamScorers: ArrayList<ScorerModel>
) {
    /**
     * Represents an individual scorer with display info and navigation params.
     *
     * @property displayString String shown for the scorer.
     * @property playerName Name of the player who scored.
     * @property playerId Identifier of the player.
     * @property playerDetailParams Navigation parameters used to open the player detail screen.
     */
    data class ScorerModel(
        val displayString: ComposeStringBuilder,
        val playerName: String,
        val playerId: String,
        val playerDetailParams: PlayerDetailParams
    )
}
