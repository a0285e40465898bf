/*
 * Builds a four-round layout. Round 2 pairs positions 5 to 12 in two-slot groups, and round 3
 * pairs positions 1 to 4 beside an empty slot. Round 4 and the final hold only empty groups. Round
 * 1 is a placeholder with no groups, so the output keeps round orders 2 to 5, and the table needs
 * at least 12 rows.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.bracket.api.model.BracketServiceApiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.data.data.SimulatorBracketReference

internal class FourRoundsBracket(
    tableData: ArrayList<SimulatorTableRowTeamUiModel>
) : RoundCreator(tableData) {

    /**
     * The final matches the five-round layout: order 5 and one group without slots.
     */
    override fun buildFinalRound(roundId: String) =
        newRound(
            order = 5,
            groups = listOf(createGroup(null, 1)),
            roundId = roundId
        )

    // There is no first round here; the empty placeholder is filtered out by the mapper.
    override fun buildRound1(roundId: String) = BracketServiceApiModel.Round(order = -1, roundId = "-1", groups = emptyList())

    /**
     * Groups 0 and 1 pair 3 with 4 and 1 with 2 in slot 2, beside an empty slot 1. Groups 2 and 3
     * repeat these pairs with the sides swapped.
     */
    override fun buildRound3(roundId: String) =
        newRound(
            order = 3,
            groups = listOf(
                SimulatorBracketReference.Horizontal(3, 4),
                SimulatorBracketReference.Horizontal(1, 2),
                SimulatorBracketReference.Horizontal(4, 3),
                SimulatorBracketReference.Horizontal(2, 1),
            ).mapIndexed { index, reference ->
                createGroup(reference, index)
            },
            roundId = roundId
        )

    /**
     * Group 0 pairs 11 with 12 in its top slot and 5 with 6 in its bottom slot. Groups 2 and 3
     * mirror groups 0 and 1 with left and right swapped. Orders run 0 to 3.
     */
    override fun buildRound2(roundId: String) =
        newRound(
            order = 2,
            groups = listOf(
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(11, 12),
                    bottom = SimulatorBracketReference.Horizontal(5, 6)
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(9, 10),
                    bottom = SimulatorBracketReference.Horizontal(7, 8)
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(12, 11),
                    bottom = SimulatorBracketReference.Horizontal(6, 5)
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(10, 9),
                    bottom = SimulatorBracketReference.Horizontal(8, 7)
                ),
            ).mapIndexed { index, reference ->
                createGroup(reference, index)
            },
            roundId = roundId
        )

    /**
     * Two empty groups with orders 1 and 2.
     */
    override fun buildRound4(roundId: String) =
        newRound(
            order = 4,
            groups = (1..2).map {
                createGroup(null, it)
            },
            roundId = roundId
        )

}
