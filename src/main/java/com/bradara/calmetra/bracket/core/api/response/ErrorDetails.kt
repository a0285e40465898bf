/*
 * Pairs one attribute name with its failed rules, which are serialized under the key failed_rules.
 */
package com.bradara.calmetra.bracket.core.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorDetails(
    val attribute: String,
    @SerialName("failed_rules")
    val failedRules: List<ErrorDetailsItem>
)
