package com.torsano.remote.dtos.card

import com.torsano.domain.entities.card.CardBackgroundType
import kotlinx.serialization.Serializable

/**
 * The wire form of a card's background ([com.torsano.domain.entities.card.CardBackground]): the
 * kind of media, the colour drawn until it loads (or alone) and the media's address. Like the
 * card's other fields, an absent key decodes as null.
 */
@Serializable
internal data class CardBackgroundDto(
    val type: CardBackgroundType? = null,
    val colorValue: String? = null,
    val imageUrl: String? = null,
)
