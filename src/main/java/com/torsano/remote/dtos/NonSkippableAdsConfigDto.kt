package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * Whether ads start unskippable, and for how many seconds.
 */
@Serializable
internal data class NonSkippableAdsConfigDto(
    val enabled: Boolean? = null,
    val delaySeconds: Int = 0,
)
