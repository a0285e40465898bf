/*
 * Models a goal as one kind of MatchEventData.
 */
package com.bradara.feature.common.datamodels.lineup

/**
 * Equality and copy cover all five constructor values, including goalType.
 */
data class GoalEventData(
  override val id: String,
  override val matchId: String,
  override val primaryPlayer: PlayerBaseData,
  override val minuteDisplayString: String,
  val goalType: Type,
) : MatchEventData(id, matchId, primaryPlayer, minuteDisplayString) {

  enum class Type {
    GOAL, OWN_GOAL,
  }

}
