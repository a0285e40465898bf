package com.torsano.domain.entities.card

/**
 * What a card shows behind or above its text: the kind of media, the colour drawn until the media
 * loads (or alone), and the address of the image or video.
 */
data class CardBackground(
    val type: CardBackgroundType,
    val colorValue: String?,
    val imageUrl: String?,
)
