/*
 * Exposes the wrapped error's message through ResponseError; null when no error is present.
 */
package com.bradara.calmetra.bracket.core.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseErrorSimple(
    val error: Error? = null
) : ResponseError {
    override val message: String? get() = error?.message
}
