/*
 * Serializable name and message pair, one entry in the failedRules list of ErrorDetails.
 */
package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDetailsItem(
    val name : String,
    val message : String
)
