package com.bradara.feature.common.components.playerofthematch.model

import com.bradara.feature.common.components.stats.LabelValueTableItem

/**
 * Only playerInfo is required.
 */
data class PlayerOfTheMatchData(
    val sponsorInfo: SponsorInfo?,
    val playerInfo: PlayerInfo,
    val mediaInfo: MediaInfo?,
    val statistics: List<LabelValueTableItem>?
)
