/*
 * Serializable response listing match days along with the current one.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.MatchDay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent items decode as an empty list; current_match_day has no default, so default Json settings
 * require the key, though its value may be null.
 */
@Serializable
data class MatchDays(
    var items: List<MatchDay> = emptyList(),
    @SerialName("current_match_day")
    val currentMatchDay: MatchDay?,
)
