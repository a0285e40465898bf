/*
 * Holds a predicted home and away score or a field and value pair, serializable as JSON and stored
 * by Room under matchRefId.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Entity
@Serializable
data class PredictedData(
    @ColumnInfo @SerialName("home_team_score") val homeTeamScore: Int? = null,
    @ColumnInfo @SerialName("away_team_score") val awayTeamScore: Int? = null,
    @ColumnInfo val field: String? = null,
    @ColumnInfo val value: Int? = null,
) {
    /**
     * Transient keeps this key out of JSON, so decoding leaves it null, and as a body var it is
     * excluded from equals, hashCode and copy.
     */
    @ColumnInfo @PrimaryKey @Transient var matchRefId: Int? = null
}
