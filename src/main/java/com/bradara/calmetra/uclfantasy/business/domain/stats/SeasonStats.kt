package com.bradara.calmetra.uclfantasy.business.domain.stats

/**
 * A season stats card: its category and the ranked players. cardNameTransText is the card name's
 * translation, set where the overview builds its cards; cardName stays the key.
 */
data class SeasonStats(
    val cardName: String?,
    val categoryName: String?,
    val categoryid: Int?,
    val language: String?,
    val statName: String?,
    val statType: String?,
    val players: List<PlayerInfo>,
    val cardNameTransText: String? = null
)
