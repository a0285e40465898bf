/*
 * Holds nullable Double versions for flags, jersies and players.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card.config

data class ImgVersions(
    val flags: Double?,
    val jersies: Double?,
    val players: Double?
)
