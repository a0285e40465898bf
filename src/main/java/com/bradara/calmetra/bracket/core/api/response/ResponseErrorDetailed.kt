/*
 * Serializable error body reduced to one message: the first failed rule's text from the first
 * message entry, else null.
 */
package com.bradara.calmetra.bracket.core.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseErrorDetailed(
    val error: ErrorDetailed? = null
) : ResponseError {
    override val message: String? get() = error?.message?.firstOrNull()?.failedRules?.firstOrNull()?.message
}
