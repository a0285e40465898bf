package simulator.sorting

import com.bradara.feature.simulator.data.data.SimulatorDataRow
import com.bradara.feature.simulator.data.rules.sumSubgroupGoalDifference
import com.bradara.feature.simulator.data.rules.sumSubgroupGoals
import com.bradara.feature.simulator.data.rules.sumSubgroupK

/**
 * Orders rows by the single tie-break criterion picked by ruleIndex. Order is ascending: lower
 * values sort first, so callers wanting highest-first must reverse it.
 */
class TieBreakerComparator(
    private val standings: Map<String, TeamPreMatchData>,
    private val rankOrder: ArrayList<Rank>,
    private val ruleIndex: Int
) : Comparator<SimulatorDataRow> {
    override fun compare(a: SimulatorDataRow, b: SimulatorDataRow): Int =
        when (ruleIndex) {
            0 -> {
                val pointsA = sumSubgroupK(standings, rankOrder, a.teamId)
                val pointsB = sumSubgroupK(standings, rankOrder, b.teamId)
                compareValues(pointsA, pointsB)
            }

            1 -> {
                val gdA = sumSubgroupGoalDifference(standings, rankOrder, a.teamId)
                val gdB = sumSubgroupGoalDifference(standings, rankOrder, b.teamId)
                compareValues(gdA, gdB)
            }

            else -> {
                // Any index other than 0 or 1 compares goals.
                val goalsA = sumSubgroupGoals(standings, rankOrder, a.teamId)
                val goalsB = sumSubgroupGoals(standings, rankOrder, b.teamId)
                compareValues(goalsA, goalsB)
            }
        }
}
