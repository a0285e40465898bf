/*
 * A Room query result pairing a standings row with the Team whose id equals its teamId, or null if
 * none matches.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class GroupInfoWithTeam(
    @Embedded
    val info: GroupInfoItem,

    @Relation(
        parentColumn = "teamId",
        entityColumn = "id",
    )
    val team: Team?
)
