/*
 * Describes one match day as it is decoded from JSON and stored as a Room row keyed by id.
 * SerialName maps the snake_case JSON keys onto camelCase properties. The screen function in
 * MatchDayKt reads predictable to choose a screen.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class MatchDay(
  @ColumnInfo @PrimaryKey val id: Int,
  @ColumnInfo val name: String,
  @ColumnInfo @SerialName("name_short") val nameShort: String,
  @ColumnInfo @SerialName("name_abbr") val nameAbbr: String,
  @ColumnInfo @SerialName("start_at") val startAt: Int,
  @ColumnInfo @SerialName("end_at") val endAt: Int,
  @ColumnInfo @SerialName("points_count_finished") val pointsCountFinished: Boolean,
  @ColumnInfo val predictable: Boolean,
  @ColumnInfo @SerialName("has_played_match") val hasPlayedMatch: Boolean,
  @ColumnInfo @SerialName("is_public") val isPublic: Boolean,
  @ColumnInfo @SerialName("related_match_number") val relatedMatches: Int,
  @ColumnInfo @SerialName("enabled_match_number") val enabledMatches: Int,
  @ColumnInfo @SerialName("prediction_card_type") val predictionType: PredictionType?
) {
  /**
   * The JSON values simple_card and advanced_card map to BASIC and ADVANCED, so the serialized
   * form uses the SerialName rather than the constant name.
   */
  @Serializable
  enum class PredictionType {
    @SerialName("simple_card") BASIC,
    @SerialName("advanced_card") ADVANCED,
  }
}
