/*
 * Exposes a plain error's message and type through ResponseError; both are null when error is
 * absent.
 */
package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseErrorSimple(
    val error: Error? = null
): ResponseError {
    override val message: String? get() = error?.message
    override val type: String? get() = error?.type
}
