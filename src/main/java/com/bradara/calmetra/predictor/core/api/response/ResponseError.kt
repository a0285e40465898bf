package com.bradara.calmetra.predictor.core.api.response

/**
 * An error body of the API in one of its shapes, reduced to the message to show and the type that
 * tells known errors apart.
 */
interface ResponseError {
    val message: String?
    val type: String?
}
