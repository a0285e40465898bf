package com.bradara.feature.common.components.playerofthematch.model

/**
 * Only playerInfo is required; statistics elements are untyped, so readers must cast them.
 */
data class PlayerOfTheMatchData(
    val sponsorInfo: SponsorInfo?,
    val playerInfo: PlayerInfo,
    val mediaInfo: MediaInfo?,
    val statistics: List<*>?
)
