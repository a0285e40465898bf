/*
 * Holds a prediction that is both decoded from JSON and stored as a table row, with its typed
 * entries and match kept outside the row. The entries are split by their primary flag, and store
 * writes the row, then the entries keyed to its id, then any players they name.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bradara.calmetra.predictor.core.db.DB
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class Prediction(
    @ColumnInfo @PrimaryKey val id: Int,
    @ColumnInfo val joker: Boolean,
    @ColumnInfo val points: Int,
    @ColumnInfo @SerialName("live_points") val livePoints: Int,
    @ColumnInfo @SerialName("has_perfect_score") val hasPerfectScore: Boolean,
    @ColumnInfo @SerialName("has_perfect_score_and_bonus") val hasPerfectScoreAndBonus: Boolean,
) {
    /**
     * Transient, so JSON decoding leaves these at 0; store sets matchId, and nothing here sets
     * userId.
     */
    @Transient @ColumnInfo var matchId: Int = 0
    @Transient @ColumnInfo var userId: Int = 0

    /**
     * Ignored by the row mapping, so a prediction loaded from the database has these empty until
     * filled separately.
     */
    @Ignore var types: List<PredictionData> = emptyList()
    @Ignore var match: Match? = null

    fun getMainPrediction(): PredictionData? {
        // The first primary entry wins; null when types is empty or has none.
        return types.firstOrNull { it.primary }
    }

    fun getSecondaryPredictions(): List<PredictionData> {
        return types.filter { !it.primary }
    }

    // Saves this prediction, replaces its stored prediction data and upserts any predicted players.
    suspend fun store(db: DB, matchId: Int) {
        this.matchId = matchId
        db.predictions().upsert(this)

        val predictionData = this.types
        val predictionDataDao = db.predictionData()

        // Deleting first keeps entries dropped since the last save from lingering beside the new
        // ones.
        predictionDataDao.deleteForPrediction(this.id)

        for (data in predictionData) {
            data.predictionId = this.id

            db.predictionData().insert(data)
            data.data?.player?.let {
                db.players().upsert(it)
            }
        }
    }
}

/**
 * Whether the prediction used the booster (joker); no prediction did not.
 */
fun withJoker(prediction: Prediction?): Boolean = prediction?.joker == true
