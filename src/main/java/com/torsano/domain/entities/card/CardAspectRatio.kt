package com.torsano.domain.entities.card

import kotlinx.serialization.Serializable

/** The shape of a card, width to height, as the card API sends it. */
@Serializable
enum class CardAspectRatio {
    RATIO_16_9,
    RATIO_1_1,
    RATIO_4_1,
}
