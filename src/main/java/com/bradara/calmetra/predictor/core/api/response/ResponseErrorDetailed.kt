/*
 * Adapts a detailed error body to the ResponseError interface.
 */
package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseErrorDetailed(
    val error: ErrorDetailed? = null
): ResponseError {
    /**
     * Uses the first failed rule of the first message; a null or empty step yields null.
     */
    override val message: String? get() = error?.message?.firstOrNull()?.failedRules?.firstOrNull()?.message
    override val type: String? get() = error?.type
}
