/*
 * Moshi pairs this class with SquadPlayerJsonAdapter. Only player is required, while jerseyNumber
 * and squadList may be null.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Player

@JsonClass(generateAdapter = true)
data class SquadPlayer(
    val jerseyNumber: Int?,
    val player: Player,
    val squadList: SquadList?,
)
