/*
 * Serializable rule holding a type string, an optional transfer rule, and qualification rules that
 * default to empty.
 */
package com.bradara.calmetra.bracket.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rule(

    val type: String,

    @SerialName("rules")
    val rule: RuleTransfer? = null,

    @SerialName("qualification_rules")
    val rulesQualification: List<RuleQualification> = listOf()
)
