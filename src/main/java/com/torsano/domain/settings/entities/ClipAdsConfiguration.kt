package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Where ads go in the clip feed, from the settings' clips block.
 */
@Serializable
sealed class ClipAdsConfiguration {

    /** An ad after every enableAdAfterClipCount clips, at most maxAdCount of them. */
    @Serializable
    data class BetweenClips(
        val enableAdAfterClipCount: Int,
        val maxAdCount: Int,
    ) : ClipAdsConfiguration()
}
