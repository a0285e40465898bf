/*
 * Holds one slot's point values, decoded from JSON and stored as a Room row.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class PointsSlot(
    @PrimaryKey @ColumnInfo val id: Int,
    @ColumnInfo val points: Int?,
    @ColumnInfo val general: Int?,
    @ColumnInfo val bonus: Int,
    @ColumnInfo @SerialName("is_late") val isLate: Boolean,
) {
    /**
     * Stored in Room but skipped in JSON, so decoded instances keep 0 until set.
     */
    @Transient
    @ColumnInfo
    var phaseId = 0
    @Transient
    @ColumnInfo
    var bonusPointsWinnerTeams: String = ""

    /**
     * Read from JSON but not stored by Room, so rows read from the database leave it empty.
     */
    @Ignore
    @SerialName("bonus_points_winner_teams_ids")
    var bonusPointsWinnerTeamsIds: List<Int> = listOf()
}
