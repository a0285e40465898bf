/*
 * Serializable record holding an id, a team id sent under the JSON key team_id, and an integer
 * standing.
 */
package com.bradara.calmetra.bracket.core.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlotPrediction(
    val id: Int,
    @SerialName("team_id") val teamId: Int,
    val standing: Int
)
