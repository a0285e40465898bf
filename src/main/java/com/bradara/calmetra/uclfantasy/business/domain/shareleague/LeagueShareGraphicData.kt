package com.bradara.calmetra.uclfantasy.business.domain.shareleague

/**
 * A league's share graphic, keyed by league code and language: the page it is made from and the
 * image in its two shapes.
 */
data class LeagueShareGraphicData(
    val id: String,
    val metaUrl: String,
    val shareGraphicUrl: String,
    val shareGraphic916Url: String
)
