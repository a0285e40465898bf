/*
 * Sealed base for goal and card events, holding fields common to both.
 */
package com.bradara.feature.common.datamodels.lineup

sealed class MatchEventData(
  open val id: String,
  open val matchId: String,
  open val primaryPlayer: PlayerBaseData,
  open val minuteDisplayString: String,
)
