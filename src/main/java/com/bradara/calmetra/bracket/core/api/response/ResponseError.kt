package com.bradara.calmetra.bracket.core.api.response

/**
 * An error body of the API in one of its shapes, reduced to the message to show.
 */
interface ResponseError {
    val message: String?
}
