/*
 * Session model stored by Room as one table and decoded with kotlinx.serialization from snake_case
 * keys. Constructor fields become columns, with user and leaderboard fields embedded, while the
 * body lists and season are serialized only.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With id left at its default of 1, every such session shares one primary key.
 */
@Serializable
@Entity
data class Session(
    @PrimaryKey
    @ColumnInfo
    val id: Int = 1,
    @Embedded
    val user: User?,
    @Embedded
    @SerialName("season_leaderboard")
    val seasonLeaderboard: SeasonLeaderboard?,
    @ColumnInfo
    @SerialName("end_of_season")
    val endOfSeason: Boolean,
    @ColumnInfo
    @SerialName("current_match_day_id")
    var currentMatchDayId: Int = 0,
    @ColumnInfo
    @SerialName("notifications_card_status")
    var notificationsCardStatus: NotificationsCardStatus = NotificationsCardStatus.DEFAULT,
) {
    @Ignore
    @SerialName("match_days_leaderboard")
    var matchDaysLeaderboard: List<MatchDaysLeaderboard> = listOf()

    @Ignore
    @SerialName("message_cards")
    var messageCards: List<MessageCard> = listOf()

    @Ignore
    var season: Season? = null

    /**
     * Decoding falls back to DEFAULT when notifications_card_status is absent.
     */
    enum class NotificationsCardStatus { DEFAULT, DISMISSED }
}
