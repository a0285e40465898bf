/*
 * One class serves both as the kotlinx.serialization model for scored prediction JSON and as its
 * Room table, with snake_case keys mapped by SerialName.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * identifierUnique is the primary key, not id. The two Image fields use different prefixes so
 * their embedded columns never clash. predictionType keeps the text before the first dot, so "a.b"
 * gives "a", and a type with no dot is returned whole.
 */
@Serializable
@Entity
data class ScoresItem(
    @ColumnInfo val id: Int,
    @ColumnInfo @SerialName("match_id") val matchId: Int,
    @ColumnInfo val type: String,
    @ColumnInfo @PrimaryKey @SerialName("identifier_unique") val identifierUnique: String,
    @ColumnInfo val name: String,
    @ColumnInfo @SerialName("home_team_code")  val homeTeamCode: String,
    @ColumnInfo @SerialName("away_team_code") val awayTeamCode: String,
    @ColumnInfo val points: Int,
    @ColumnInfo @SerialName("points_with_joker") val pointsWithJoker: Int,
    @ColumnInfo @SerialName("winner_fact") val winnerFact: String?,
    @ColumnInfo val winner: String?,
    @Embedded(prefix = "winner_image_") @SerialName("winner_image") val winnerImage: Image?,
    @Embedded(prefix = "winner_fact_image_") @SerialName("winner_fact_image") val winnerFactImage: Image?,
    @ColumnInfo val description: String?,
    @ColumnInfo val sort: Int,
    @ColumnInfo val group: Group?
) {
    /**
     * Decoded by constant name, so JSON values must read exactly STANDARD or BONUS.
     */
    enum class Group {
        STANDARD, BONUS
    }

    // The part of the type before the first dot
    val predictionType
            get() = type.split(".")[0]
}
