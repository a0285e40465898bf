/*
 * Holds four non-null numbers: eOTBannerImg and flags are Ints, while jersies and players are
 * Doubles.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config

data class ImgVersions(
    val eOTBannerImg: Int,
    val flags: Int,
    val jersies: Double,
    val players: Double
)
