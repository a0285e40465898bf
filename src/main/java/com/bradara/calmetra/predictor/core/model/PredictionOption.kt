/*
 * Room entity and serializable model for one prediction option, stored with a composite primary
 * key of its id and prediction type id, so one option id can occur once per type.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity(primaryKeys = ["id", "prediction_type_id"])
data class PredictionOption(
    @ColumnInfo val id: Int,
    @ColumnInfo val place: String,
    @ColumnInfo @SerialName("entity_id") val entityId: Int?,
    @ColumnInfo val title: String?,
    @ColumnInfo val points: Int,
    @ColumnInfo val value: Int?,
    @ColumnInfo val field: String
) {
    /**
     * Kept out of serialization, so a decoded option holds the default until the caller assigns
     * it; because it is part of the primary key, it is set before rows are inserted.
     */
    @Transient
    @ColumnInfo
    var predictionTypeId: String = ""
}
