/*
 * Maps each tie-breaker rule to the standings column header for the figure that rule compares, for
 * example MORE_WINS_AWAY to AWAY_WINS and COEFFICIENT_RANKING to CLUB_COEFFICIENT.
 */
package com.bradara.feature.standings.compose.all.model

/**
 * The when is an expression with no else branch, so it must cover every rule; a new
 * TieBreakerRuleId value fails compilation until it is mapped here.
 */
internal fun TieBreakerRuleId.toHeaderTitle(): StandingGroupHeaderTitle = when (this) {
    TieBreakerRuleId.MORE_POINTS -> StandingGroupHeaderTitle.POINTS
    TieBreakerRuleId.MORE_WINS -> StandingGroupHeaderTitle.WON
    TieBreakerRuleId.MORE_WINS_AWAY -> StandingGroupHeaderTitle.AWAY_WINS
    TieBreakerRuleId.MORE_GOALS_AWAY -> StandingGroupHeaderTitle.AWAY_GOALS
    TieBreakerRuleId.MORE_GOALS_SCORED -> StandingGroupHeaderTitle.GOALS_SCORED
    TieBreakerRuleId.HIGHER_GOAL_DIFFERENCE -> StandingGroupHeaderTitle.GOAL_DIFFERENCE
    TieBreakerRuleId.HIGHER_NUMBER_OF_OPPONENTS_POINTS -> StandingGroupHeaderTitle.OPPONENTS_TOTAL_POINTS
    TieBreakerRuleId.HIGHER_DIFFERENCE_OF_OPPONENTS_GOALS -> StandingGroupHeaderTitle.OPPONENTS_GOAL_DIFFERENCE
    TieBreakerRuleId.HIGHER_NUMBER_OF_OPPONENTS_GOALS -> StandingGroupHeaderTitle.OPPONENTS_SCORED_GOALS
    TieBreakerRuleId.DISCIPLINARY_POINTS -> StandingGroupHeaderTitle.DISCIPLINARY_POINTS
    TieBreakerRuleId.COEFFICIENT_RANKING -> StandingGroupHeaderTitle.CLUB_COEFFICIENT
}
