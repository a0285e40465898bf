/*
 * Wraps slot predictions in a serializable body under the "slots_teams" key.
 */
package com.bradara.calmetra.bracket.core.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlotPredictions(
    @SerialName("slots_teams") val slotsTeams: List<SlotPrediction>
)
