/*
 * Lists the one-shot UI effects the player filter screen can emit, from opening the team, skill or
 * price picker to showing a player or message popup. Being sealed, handlers can match every case
 * exhaustively.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

sealed class PlayerFilterEffect : UiEffect {

    object ShowTeamPickerDialog : PlayerFilterEffect()

    object ShowSkillPickerDialog : PlayerFilterEffect()

    object ShowPricePickerDialog : PlayerFilterEffect()

    /**
     * playerPosition is nullable, so whoever shows the popup must handle a player without a given
     * position.
     */
    data class ShowPlayerPopup(
        val mdId: Int,
        val player: Player,
        val playerPosition: PlayerPosition?,
        val buttonVisibility: ButtonVisibility,
        val mode: Mode
    ) : PlayerFilterEffect()

    data class ShowMessagePopup(val messageData: MessageData) : PlayerFilterEffect()

    /**
     * Holds the same MessageData as ShowMessagePopup, so only the subtype tells the view how to
     * present it.
     */
    data class ShowKitMessage(val messageData: MessageData) : PlayerFilterEffect()
}
