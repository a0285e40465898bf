/*
 * Serializable form guide for one match, holding home and away item lists; SerialName maps the
 * snake_case JSON keys to these properties.
 */
package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormGuide(
    val id: Int,
    @SerialName(value = "match_id")
    val matchId: Int,
    @SerialName(value = "home_team")
    val homeTeam: List<FormGuideItem>,
    @SerialName(value = "away_team")
    val awayTeam: List<FormGuideItem>,
)
