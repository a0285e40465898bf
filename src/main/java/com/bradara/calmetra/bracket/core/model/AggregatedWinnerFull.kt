/*
 * Pairs an aggregated winner row with its Team, which Room fetches through a relation matching
 * team_id; team is null when nothing matches.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class AggregatedWinnerFull(
    @Embedded
    val aggregatedWinner: AggregatedWinner,
    @Relation(
        parentColumn = "team_id",
        entityColumn = "team_id"
    )
    val team: Team?
)
