/*
 * Models one score prediction that Room stores as a table row and kotlinx.serialization decodes
 * from JSON, with snake_case keys for both scores.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * id is the Room primary key.
 */
@Serializable
@Entity
data class MostPopularPrediction(
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @ColumnInfo
    val value: String,
    @ColumnInfo
    val popularity: Int,
    @ColumnInfo
    val percentage: Int,
    @ColumnInfo
    @SerialName("home_team_score")
    val homeTeamScore: String,
    @ColumnInfo
    @SerialName("away_team_score")
    val awayTeamScore: String,
){
    /**
     * Serialization skips this field, so decoded objects keep the empty default until code assigns
     * it, but Room still stores it as a column.
     */
    @ColumnInfo
    @Transient
    var predictionTypeId :String = ""
}
