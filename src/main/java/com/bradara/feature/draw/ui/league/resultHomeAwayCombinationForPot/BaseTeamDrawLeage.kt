package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * Properties are open so subclasses can override label and playingField.
 */
abstract class BaseTeamDrawLeage(open val label: ComposeStringBuilder, open val playingField: PlayingField)
