/*
 * Moshi model of a lineup teaser, made of one match id and its home and away teams.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser

@JsonClass(generateAdapter = true)
data class LineupTeaser(
    val matchId: String,
    val homeTeam: TeamApiModel,
    val awayTeam: TeamApiModel,
) : BaseTeaser() {
}
