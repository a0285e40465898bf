package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A team and where most users place it (standing) in a group.
 */
@Serializable
@Entity(tableName = "most_popular_predictions")
data class MostPopularPrediction(
    @PrimaryKey
    @SerialName("team_id")
    @ColumnInfo(name = "team_id")
    val teamId: Int,

    @ColumnInfo(name = "standing")
    val standing: Int,
) {
    /**
     * Not in the JSON: the group that the prediction was loaded for, set before it is stored.
     */
    @ColumnInfo(name = "group_id")
    @Transient
    var groupId: Int = 0
}
