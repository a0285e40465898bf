/*
 * Holds one match's scoring result as a Room row keyed by match id, also decoded from snake_case
 * JSON.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * matchId falls back to 0 when match_id is missing from the JSON, and boosterMultiplier may be
 * null.
 */
@Entity
@Serializable
data class MatchScoresSummary (
  @ColumnInfo
  @PrimaryKey
  @SerialName("match_id")
  var matchId: Int = 0,

  @ColumnInfo
  val joker: Boolean,

  @ColumnInfo
  val points: Int,

  @ColumnInfo
  @SerialName("points_with_joker")
  val pointsWithJoker: Int,

  @ColumnInfo
  @SerialName("is_final")
  val isFinal: Boolean,

  @ColumnInfo
  @SerialName("joker_multiplier")
  val boosterMultiplier: Int?
)
