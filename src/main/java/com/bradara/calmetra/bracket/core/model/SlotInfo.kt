/*
 * Describes one scheduled slot between a home team and an away team. The same class serves as a
 * kotlinx.serialization model for API data and as a Room table row. Its game data is read from
 * JSON but is not stored in this table.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bradara.calmetra.bracket.core.api.serializers.Rfc3339DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class SlotInfo(
    @PrimaryKey
    @ColumnInfo
    val id: Int,

    @ColumnInfo
    val status: Status?,

    @SerialName("start_at")
    @Serializable(Rfc3339DateSerializer::class)
    @ColumnInfo
    val startAt: Long,

    @SerialName("home_team_id")
    @ColumnInfo
    val homeTeamId: Int,

    @SerialName("away_team_id")
    @ColumnInfo
    val awayTeamId: Int,

    @SerialName("winner_team_id")
    @ColumnInfo
    val winnerTeamId: Int?,
) {
    // Stored locally only; not part of the serialized form.
    @Transient
    @ColumnInfo
    var slotId: Int = 0

    /**
     * Decoded from JSON, and left as an empty list when the key is absent; Room ignores it, so
     * rows loaded from the database start with an empty list.
     */
    @SerialName("game_data")
    @Ignore
    var gameData: List<SlotInfoData> = emptyList()

    enum class Status {
        ABANDONED, CANCELED, POSTPONED, SUSPENDED, FINISHED, IN_PROGRESS, NOT_STARTED
    }
}
