/*
 * Builds a five-round knockout layout from a standings table. Round 1 pairs table positions 9 to
 * 24. Round 2 pairs positions 1 to 8, each pair beside an empty slot. Rounds 3, 4 and the final
 * hold only empty groups. The table needs at least 24 rows, because createSlot reads position 24
 * at index 23.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.data.data.SimulatorBracketReference

internal class FiveRoundsBracket(
    tableData: ArrayList<SimulatorTableRowTeamUiModel>
) : RoundCreator(tableData) {

    /**
     * The final uses round order 5 and one group with order 1 and no slots.
     */
    override fun buildFinalRound(roundId: String) =
        newRound(
            order = 5,
            groups = listOf(createGroup(null, 1)),
            roundId = roundId
        )

    /**
     * There are eight groups, and each has two slots of adjacent positions. For example, group 0
     * puts 17 against 18 in its top slot and 15 against 16 in its bottom slot. Groups 4 to 7
     * repeat groups 0 to 3 with left and right swapped. Group orders come from mapIndexed, so they
     * run 0 to 7.
     */
    override fun buildRound1(roundId: String) =
        newRound(
            order = 1,
            groups = listOf(
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(17, 18),
                    bottom = SimulatorBracketReference.Horizontal(15, 16),
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(23, 24),
                    bottom = SimulatorBracketReference.Horizontal(9, 10),
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(21, 22),
                    bottom = SimulatorBracketReference.Horizontal(11, 12),
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(19, 20),
                    bottom = SimulatorBracketReference.Horizontal(13, 14),
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(18, 17),
                    bottom = SimulatorBracketReference.Horizontal(16, 15),
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(24, 23),
                    bottom = SimulatorBracketReference.Horizontal(10, 9),
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(22, 21),
                    bottom = SimulatorBracketReference.Horizontal(12, 11),
                ),
                SimulatorBracketReference.Vertical(
                    top = SimulatorBracketReference.Horizontal(20, 19),
                    bottom = SimulatorBracketReference.Horizontal(14, 13),
                ),
            ).mapIndexed { index, reference ->
                createGroup(reference, index)
            },
            roundId = roundId
        )

    /**
     * Each group leaves slot 1 without teams and pairs two of positions 1 to 8 in slot 2. The last
     * four entries mirror the first four, so group 0 has 1 against 2 and group 4 has 2 against 1.
     * Orders run 0 to 7.
     */
    override fun buildRound2(roundId: String) =
        newRound(
            order = 2,
            groups = listOf(
                SimulatorBracketReference.Horizontal(1, 2),
                SimulatorBracketReference.Horizontal(7, 8),
                SimulatorBracketReference.Horizontal(5, 6),
                SimulatorBracketReference.Horizontal(3, 4),
                SimulatorBracketReference.Horizontal(2, 1),
                SimulatorBracketReference.Horizontal(8, 7),
                SimulatorBracketReference.Horizontal(6, 5),
                SimulatorBracketReference.Horizontal(4, 3),
            ).mapIndexed { index, reference ->
                createGroup(reference, index)
            },
            roundId = roundId
        )

    /**
     * Four empty groups. Their orders run 1 to 4 because they come from the range, not from an
     * index.
     */
    override fun buildRound3(roundId: String) =
        newRound(
            order = 3,
            groups = (1..4).map {
                createGroup(null, it)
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
