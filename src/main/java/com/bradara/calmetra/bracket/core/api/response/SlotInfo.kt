/*
 * Serializable response holding slot entries together with one aggregated winner.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.AggregatedWinner
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model SlotInfo shares this class's name, so items spells out its package.
 */
@Serializable
data class SlotInfo(
    val items: List<com.bradara.calmetra.bracket.core.model.SlotInfo>,
    @SerialName("aggregated_winner") val aggregatedWinner: AggregatedWinner
)
