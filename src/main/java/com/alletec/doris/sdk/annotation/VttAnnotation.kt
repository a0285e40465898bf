package com.alletec.doris.sdk.annotation

/**
 * One chapter annotation of a VOD: where it starts (seconds), its title, and the thumbnail image
 * that the extended annotation track gives for it ("" when there is none).
 */
data class VttAnnotation(
    val timeSeconds: Double,
    val title: String,
    val imageUrl: String,
)
