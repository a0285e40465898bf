package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Whether ads can't be skipped at first, and for how many milliseconds.
 */
@Serializable
data class NonSkippableAdsConfig(
    val enable: Boolean = false,
    val ms: Long = 3000L,
)
