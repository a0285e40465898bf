/*
 * Serializable card data with every field nullable and defaulting to null, so keys absent from the
 * input decode as null instead of failing.
 */
package com.torsano.remote.dtos.card

import com.torsano.domain.entities.card.CardAspectRatio
import com.torsano.remote.dtos.ActionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only interaction_status renames its field; the other SerialName keys match their property names.
 */
@Serializable
internal data class CardDto(
    @SerialName("id") val id: String? = null,
    val displayTitle: String? = null,
    val subtitle: String? = null,
    val background: CardBackgroundDto? = null,
    val aspectRatio: CardAspectRatio? = null,
    val textOverContent: Boolean? = null,
    val action: ActionDto? = null,
    val buttonText: String? = null,
    @SerialName("interaction_status") val interactionStatus: CardInteractionStatusDto? = null,
    @SerialName("isPinned") val isPinned: Boolean? = null,
    @SerialName("isLive") val isLive: Boolean? = null,
)
