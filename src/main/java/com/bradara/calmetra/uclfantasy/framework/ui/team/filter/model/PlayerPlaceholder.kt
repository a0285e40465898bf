/*
 * One filter slot holding its position, a focus flag, and its chosen player, or null when empty.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter.model

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition

data class PlayerPlaceholder(
    val isFocused: Boolean,
    val playerPosition: PlayerPosition,
    val player: Player?
)
