/*
 * Holds three serializable Rule lists under the keys general_rules, other_events_rules and
 * bonus_predictions_rules; none has a default, so decoding needs all three keys.
 */
package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rules(
    @SerialName(value = "general_rules")
    val general: List<Rule>,
    @SerialName(value = "other_events_rules")
    val other: List<Rule>,
    @SerialName(value = "bonus_predictions_rules")
    val bonus: List<Rule>
)
