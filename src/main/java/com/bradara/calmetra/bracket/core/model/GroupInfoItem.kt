/*
 * Serves as both a kotlinx.serialization model and a Room entity for one team's standing in a
 * group, keyed by group, type and team. groupId is excluded from serialization, so it stays 0
 * until set.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity(primaryKeys = ["group_id", "type", "team_id"])
data class GroupInfoItem(
    @ColumnInfo var type: Type = Type.UNKNOWN,

    @SerialName("team_id")
    @ColumnInfo
    val teamId: Int,

    @ColumnInfo
    val standing: Int,

    @ColumnInfo
    val points: Int,

    @ColumnInfo
    val played: Int,

    @SerialName("goal_difference")
    @ColumnInfo
    val goalDifference: Int,

    @SerialName("overall_ranking_points")
    @ColumnInfo
    val overallRankingPoints: String,

    @SerialName("overall_ranking_position")
    @ColumnInfo
    val overallRankingPosition: Int
) {

    @Transient
    @ColumnInfo
    var groupId = 0

    /**
     * Part of the primary key, so one team can hold one row per type within a group.
     */
    enum class Type {
        OVERALL_RANKING,

        ACTUAL_OUTCOME,

        UNKNOWN
    }
}
