/*
 * Models for standings mini cards come in a group variant and a league variant, each holding a
 * title, group name, team rows and a click callback, and only the league variant carries
 * isRankingEnabled.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * teams is a plain constructor parameter, not a stored property, and `out` lets each subclass pass
 * its own more specific team list type.
 */
sealed class StandingsMiniCardUiModel(
    teams: ArrayList<out StandingsMiniTeamUiModel>,
    override val onClick: () -> Unit,
) : MiniCardUiModel(onClick) {
    data class GroupStandingsMiniCardUiModel(
        val title: ComposeStringBuilder,
        val groupName: String,
        val teams: ArrayList<StandingsMiniTeamUiModel.GroupStandingsMiniTeamUiModel>,
        override val onClick: () -> Unit,
    ) : StandingsMiniCardUiModel(teams, onClick)

    data class LeagueStandingsMiniCardUiModel(
        val title: ComposeStringBuilder,
        val groupName: String,
        val teams: ArrayList<StandingsMiniTeamUiModel.LeagueStandingsMiniTeamUiModel>,
        override val onClick: () -> Unit,
        val isRankingEnabled: Boolean,
    ) : StandingsMiniCardUiModel(teams, onClick)
}
