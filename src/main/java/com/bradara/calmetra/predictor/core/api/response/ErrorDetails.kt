/*
 * Serializable error entry holding an attribute string and its list of failed rules, under serial
 * key failed_rules.
 */
package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorDetails(
    val attribute : String,
    @SerialName("failed_rules")
    val failedRules : List<ErrorDetailsItem>
)
