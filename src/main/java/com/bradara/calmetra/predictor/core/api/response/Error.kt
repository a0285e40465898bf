package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.Serializable

/**
 * The simple error body: an error type (such as "ValidationException") and a message to show.
 */
@Serializable
data class Error(
    val type: String? = null,
    val message: String?
)
