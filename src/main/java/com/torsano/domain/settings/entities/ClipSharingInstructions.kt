package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Share texts for a clip; video1xn is used when a clip is shared as a video file.
 */
@Serializable
data class ClipSharingInstructions(
    val default: String = "",
    val video1xn: String = "",
)
