/*
 * Pairs one date with the score items recorded under it, as one entry of a scores response.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.bracket.core.api.serializers.Rfc3339DateSerializer
import com.bradara.calmetra.predictor.core.model.ScoresItem
import kotlinx.serialization.Serializable

/**
 * The date is read and written through Rfc3339DateSerializer instead of the default Long
 * serializer.
 */
@Serializable
internal data class ScoresGroup(
    @Serializable(Rfc3339DateSerializer::class)
    val date: Long,
    val points: List<ScoresItem>,
)
