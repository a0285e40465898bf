/*
 * Room loads a Rule together with every SubRule whose rule_id equals the rule's internal_id.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class RuleWithData(
    @Embedded
    val rule: Rule,
    @Relation(parentColumn = "internal_id", entityColumn = "rule_id")
    val subRules: List<SubRule> = emptyList()
)
