package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * Properties are open so subclasses can override label and playingField; each team also names
 * itself (teamName), which the subclasses pass on as the label. playingField is null when the
 * draw gives no location.
 */
abstract class BaseTeamDrawLeage(open val label: ComposeStringBuilder, open val playingField: PlayingField?) {
    abstract val teamName: ComposeStringBuilder
}
