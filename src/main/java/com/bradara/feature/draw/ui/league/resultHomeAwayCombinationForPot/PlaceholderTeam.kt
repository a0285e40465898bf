/*
 * Fills a draw slot that has no team yet. It holds only a name, which is reused as the label, and
 * an optional side.
 */
package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

import com.bradara.feature.common.components.ComposeStringBuilder

data class PlaceholderTeam(
    override val teamName: ComposeStringBuilder,
    override val playingField: PlayingField?,
) : BaseTeamDrawLeage(
    label = teamName,
    playingField = playingField,
)
