/*
 * Pairs each group info kind with its snake_case string value.
 */
package com.bradara.calmetra.bracket.core.model

enum class GroupInfoType (val type: String) {
    OverallRanking("overall_ranking"),
    ActualOutcome("actual_outcome")
}
