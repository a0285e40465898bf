/*
 * Holds one lineup entry. Only the field coordinate may be absent, and it is read from the JSON
 * key "fspFieldCoordinate".
 */
package com.bradara.feature.match.api.model.lineup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Player

@JsonClass(generateAdapter = true)
data class LineupPlayer(
    @Json(name = "fspFieldCoordinate")
    val fieldCoordinate: FieldCoordinate?,
    val jerseyNumber: Int,
    val player: Player,
    val type: LineupPlayerType,
)
