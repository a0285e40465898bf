/*
 * Describes one prediction as both a Room row, keyed by type and prediction id, and a serializable
 * record; the embedded PredictedData adds its own columns.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity(primaryKeys = ["type", "prediction_id"])
public data class PredictionData(
    @ColumnInfo val type: String,
    @ColumnInfo val category: PredictionType.Category?,
    @ColumnInfo val name: String,
    @ColumnInfo val points: Int?,
    @ColumnInfo @SerialName("is_final") val isFinal: Boolean,
    @Embedded val prediction: PredictedData,
    @ColumnInfo val primary: Boolean
) {

    /**
     * Ignored by Room, so it stays null on every loaded row until code assigns it.
     */
    @Ignore
    var data: PredictedDataObjects? = null

    // Stored locally only; never part of the serialized form.
    @ColumnInfo
    @Transient
    var predictionId: Int = 0

    /**
     * Sentinel prediction values; EMPTY (-1) is what getValue returns when nothing is held.
     */
    public enum class DataValue(val value: Int) {
        EMPTY(-1),
        DRAW(0)
    }
}
