/*
 * Holds the enabled flag and the first- and second-round caveat messages for mini tournaments.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniTournamentsFormat(
    val enabled: Boolean,
    val firstRoundCaveatMessage: CaveatMessage,
    val secondRoundCaveatMessage: CaveatMessage
)
