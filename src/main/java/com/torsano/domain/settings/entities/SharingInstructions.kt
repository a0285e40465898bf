/*
 * Holds sharing instruction texts for each kind of content in one serializable record where every
 * field has a default.
 */
package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Only clips may be null, and it must be set to null explicitly because an empty call gives it
 * ClipSharingInstructions().
 */
@Serializable
data class SharingInstructions(
    val default: String = "",
    val email: String = "",
    val poll: PollSharingInstructions = PollSharingInstructions(),
    val quiz: String = "",
    val clips: ClipSharingInstructions? = ClipSharingInstructions(),
) {
    companion object {
        val DEFAULT = SharingInstructions()
    }
}
