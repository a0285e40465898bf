package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.Serializable

/**
 * The answer of a call that only reports whether it worked.
 */
@Serializable
data class Basic(
    val success: Boolean
)
