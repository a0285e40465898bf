package simulator.sorting

/**
 * The tie-break criteria that TieBreakerComparator compares over a team's subgroup.
 */
enum class TiebreakerBase {
    CURRENT_TABLE_POINTS,
    CURRENT_TABLE_GOAL_DIFFERENCE,
    CURRENT_TABLE_GOALS_WON_AWAY,
}
