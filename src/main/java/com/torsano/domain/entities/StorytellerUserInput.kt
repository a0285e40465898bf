package com.torsano.domain.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx, so renaming externalId changes the encoded field name.
 */
@Keep
@Serializable
data class StorytellerUserInput
    (
    /**
     * External identifier of the user.
     */
    val externalId: String,
)
