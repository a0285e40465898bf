/*
 * Describes one prediction kind for a match, decoded from JSON and saved as a Room row. The id and
 * matchId fields are skipped by serialization, so setMatchIdAndKey must run after decoding and
 * before saving to give each row its key. Options and mpp are held in memory only, not stored in
 * this table.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class PredictionType(
    @ColumnInfo
    val type: String,
    @ColumnInfo
    val category: Category?,
    @ColumnInfo
    val name: String,
    @ColumnInfo
    val position: Int,
    @ColumnInfo
    @SerialName("max_points")
    val maxPoints: Int?,
    @ColumnInfo
    @SerialName("winner_fact")
    val winnerFact: String?,
    @ColumnInfo
    val primary: Boolean,
) {

    companion object {
        const val TYPE_POTM = "player_of_the_match"
    }

    enum class Category {
        FIXTURE,
        TEAM,
        PLAYER,
        QUESTION,
    }

    /**
     * For match 42 and type player_of_the_match, setMatchIdAndKey gives 42-player_of_the_match, so
     * there is one key per match and type.
     */
    @PrimaryKey
    @ColumnInfo
    @Transient
    var id: String = "matchId + type"

    @ColumnInfo
    @Transient
    var matchId: Int = 0

    @Ignore
    var options: List<PredictionOption> = emptyList()

    fun setMatchIdAndKey(matchId: Int) {
        this.matchId = matchId
        this.id = "$matchId-$type"
    }

    @Ignore
    @SerialName("most_popular_predictions")
    var mpp: List<MostPopularPrediction> = emptyList()
}
