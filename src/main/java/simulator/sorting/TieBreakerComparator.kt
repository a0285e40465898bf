package simulator.sorting

import com.bradara.feature.simulator.data.data.SimulatorDataRow
import com.bradara.feature.simulator.data.rules.sumSubgroupGoalDifference
import com.bradara.feature.simulator.data.rules.sumSubgroupGoals
import com.bradara.feature.simulator.data.rules.sumSubgroupPoints

/**
 * Orders rows by the single tie-break criterion picked by base, summed over each team's subgroup
 * of opponents. Order is ascending: lower values sort first, so callers wanting highest-first must
 * reverse it.
 */
class TieBreakerComparator(
    private val subgroups: Map<String, List<String>>,
    private val rows: ArrayList<SimulatorDataRow>,
    private val base: TiebreakerBase
) : Comparator<SimulatorDataRow> {
    override fun compare(a: SimulatorDataRow, b: SimulatorDataRow): Int =
        when (base) {
            TiebreakerBase.CURRENT_TABLE_POINTS -> {
                val pointsA = sumSubgroupPoints(subgroups, rows, a.teamId)
                val pointsB = sumSubgroupPoints(subgroups, rows, b.teamId)
                compareValues(pointsA, pointsB)
            }

            TiebreakerBase.CURRENT_TABLE_GOAL_DIFFERENCE -> {
                val gdA = sumSubgroupGoalDifference(subgroups, rows, a.teamId)
                val gdB = sumSubgroupGoalDifference(subgroups, rows, b.teamId)
                compareValues(gdA, gdB)
            }

            TiebreakerBase.CURRENT_TABLE_GOALS_WON_AWAY -> {
                // The remaining criterion compares goals.
                val goalsA = sumSubgroupGoals(subgroups, rows, a.teamId)
                val goalsB = sumSubgroupGoals(subgroups, rows, b.teamId)
                compareValues(goalsA, goalsB)
            }
        }
}
