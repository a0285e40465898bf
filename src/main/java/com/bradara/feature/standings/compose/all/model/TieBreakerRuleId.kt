package com.bradara.feature.standings.compose.all.model

/**
 * The tie-breaker rules of a standings table, each under the numeric id that the standings service
 * gives a rule ("ruleId") and a row ("tieBreakerRuleId").
 */
enum class TieBreakerRuleId(val id: Int) {
    MORE_POINTS(1),
    MORE_WINS(2),
    MORE_WINS_AWAY(3),
    MORE_GOALS_AWAY(4),
    MORE_GOALS_SCORED(5),
    HIGHER_GOAL_DIFFERENCE(6),
    HIGHER_NUMBER_OF_OPPONENTS_POINTS(7),
    HIGHER_DIFFERENCE_OF_OPPONENTS_GOALS(8),
    HIGHER_NUMBER_OF_OPPONENTS_GOALS(9),
    DISCIPLINARY_POINTS(10),
    COEFFICIENT_RANKING(11);

    companion object {
        /** The rule with this id, or null for none or an id that the app doesn't know. */
        fun fromId(id: Int?): TieBreakerRuleId? = entries.firstOrNull { it.id == id }

        /** The rule of a tie-breaker rule's "ruleId", or null when the app doesn't know it. */
        fun fromRuleId(ruleId: Int): TieBreakerRuleId? = fromId(ruleId)
    }
}
