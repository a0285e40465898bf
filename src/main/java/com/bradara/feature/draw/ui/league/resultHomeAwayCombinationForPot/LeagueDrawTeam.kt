/*
 * Describes a real team in a league draw slot: an optional home/away side, a name, a logo and an
 * id. The name is also passed to the base type as its label.
 */
package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class LeagueDrawTeam(
    override val playingField: PlayingField?,
    override val teamName: ComposeStringBuilder,
    val teamLogo: ClubLogoData,
    val teamId: String,
) : BaseTeamDrawLeage(
    label = teamName,
    playingField = playingField,
)
