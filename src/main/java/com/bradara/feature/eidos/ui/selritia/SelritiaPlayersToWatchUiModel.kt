/*
 * Selritia post showing a titled player-of-the-match data block plus two Int ids, backgroundId and
 * maskId.
 */
package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.common.components.playerofthematch.model.PlayerOfTheMatchData

data class SelritiaPlayersToWatchUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val title: String,
    val data: PlayerOfTheMatchData,
    val backgroundId: Int,
    val maskId: Int,
) : SelritiaPostUiModel(id, sponsorCode)
