/*
 * Holds one named entry of a slot's game data, whose value may be null. The entry is decoded from
 * the API and stored in its own Room table, while slotInfoId exists only in the database.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class SlotInfoData(
    @PrimaryKey
    @ColumnInfo
    val id: Int,

    @ColumnInfo
    val name: String,

    @ColumnInfo
    val value: String?,
) {
    // Stored locally only; not part of the serialized form.
    @Transient
    @ColumnInfo
    var slotInfoId: Int = 0

    /**
     * Each NAME_ constant is a value for the name field; WINING_REASON_WIN_ON_PENALTIES is instead
     * a possible value of the wining_reason entry.
     */
    companion object {
        const val NAME_LINK = "details_link"
        const val NAME_VENUE = "venue"
        const val NAME_CITY = "venue_city"
        const val NAME_HOME_TEAM_SCORE = "home_team_score"
        const val NAME_AWAY_TEAM_SCORE = "away_team_score"
        const val NAME_HOME_TEAM_PENALTY = "home_team_penalty"
        const val NAME_AWAY_TEAM_PENALTY = "away_team_penalty"
        const val NAME_WINING_REASON = "wining_reason"
        const val WINING_REASON_WIN_ON_PENALTIES = "win_on_penalties"
    }
}
