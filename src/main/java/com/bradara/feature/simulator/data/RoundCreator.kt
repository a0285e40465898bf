/*
 * Provides the group and slot construction shared by the bracket layouts, while each subclass
 * supplies the five round builders. createGroup decides how many slots a reference yields and
 * which pair goes where. createSlot then resolves each pair of table positions to two teams by
 * looking up their ids in the standings table.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.bracket.api.model.BracketServiceApiModel.Round
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.data.data.SimulatorBracketReference

/**
 * tableData is read by index only, and row n-1 is taken as table position n.
 */
internal abstract class RoundCreator(
    val tableData: ArrayList<SimulatorTableRowTeamUiModel>
) {

    abstract fun buildFinalRound(roundId: String): Round
    abstract fun buildRound1(roundId: String): Round
    abstract fun buildRound2(roundId: String): Round
    abstract fun buildRound3(roundId: String): Round
    abstract fun buildRound4(roundId: String): Round

    /**
     * A null reference gives a slot with no teams. Otherwise the slot holds two teams: the left
     * one with order 1 and the right one with order 2, each keeping its table position.
     */
    fun createSlot(horizontal: SimulatorBracketReference.Horizontal?, order: Int) = Round.Group.Slot(
        teams = if (horizontal != null) {
            // Table positions are 1-based
            val teamLeftPosition = horizontal.left
            // Position 17 reads index 16. A position of 0, or one above the table size, throws
            // IndexOutOfBoundsException.
            val teamLeftId = tableData[teamLeftPosition - 1].teamId
            val teamRightPosition = horizontal.right
            val teamRightId = tableData[teamRightPosition - 1].teamId
            listOf(
                Round.Group.Slot.Team(
                    teamId = teamLeftId,
                    position = teamLeftPosition,
                    order = 1
                ),
                Round.Group.Slot.Team(
                    teamId = teamRightId,
                    position = teamRightPosition,
                    order = 2
                )
            )
        } else {
            listOf()
        },
        order = order
    )

    /**
     * Group id, source and matches stay empty. A null reference gives a group with no slots.
     */
    fun createGroup(
        reference: SimulatorBracketReference?,
        order: Int
    ) = Round.Group(
        groupId = "",
        nextGroupId = null,
        order = order,
        source = null,
        slots = when (reference) {
            is SimulatorBracketReference.Vertical -> {
                // A vertical reference fills both slots, top as order 1 and bottom as order 2.
                listOf(
                    createSlot(reference.top, 1),
                    createSlot(reference.bottom, 2)
                )
            }
            is SimulatorBracketReference.Horizontal -> {
                // A horizontal reference leaves slot 1 without teams and places its pair in slot
                // 2.
                listOf(
                    createSlot(null, 1),
                    createSlot(reference, 2)
                )
            }
            else -> listOf()
        },
        matches = null
    )

    companion object {
        // Wraps the Round constructor and reads no instance state.
        fun newRound(order: Int, groups: List<Round.Group>, roundId: String) =
            Round(order = order, roundId = roundId, groups = groups)
    }
}
