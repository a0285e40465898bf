/*
 * Describes a group that Room stores with only its id and details link, while three ignored lists
 * are filled only from JSON.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rows loaded from the database come back with all three lists null until code assigns them.
 */
@Entity
@Serializable
data class GroupInfo(
    @PrimaryKey
    @ColumnInfo
    val id: Int,

    @SerialName("details_link")
    @ColumnInfo
    val detailsLink: String?
) {
    // Serialized but not stored in the table, and not part of equals/hashCode/copy/toString.
    @Ignore
    @SerialName("most_popular_prediction")
    var mostPopularPrediction: List<MostPopularPrediction>? = null

    @Ignore
    @SerialName("overall_teams_ranking")
    var overallTeamsRanking: List<GroupInfoItem>? = null

    @Ignore
    @SerialName("actual_outcome")
    var actualOutcome: List<GroupInfoItem>? = null
}
