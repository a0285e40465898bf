/*
 * The detailed error body: an optional error type and a list of error details in place of one
 * message.
 */
package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.Serializable

/**
 * A body without a type gets null from its default.
 */
@Serializable
data class ErrorDetailed(
    val type: String? = null,
    val message: List<ErrorDetails>?
)
