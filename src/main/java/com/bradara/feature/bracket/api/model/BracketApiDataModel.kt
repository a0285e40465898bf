/*
 * Models one bracket entry for Moshi: a required name and id, plus optional home and away origins
 * that each hold a source match id.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BracketApiDataModel(
    val name: String,
    val id: String,
    val homeTeam: TeamOrigin?,
    val awayTeam: TeamOrigin?
) {

    @JsonClass(generateAdapter = true)
    data class TeamOrigin(
        val sourceMatchId: String
    )
}
