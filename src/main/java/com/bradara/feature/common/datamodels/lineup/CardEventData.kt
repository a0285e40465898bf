/*
 * Models a card given in a match as one kind of MatchEventData.
 */
package com.bradara.feature.common.datamodels.lineup

/**
 * Equality and copy cover all five constructor values, including cardType.
 */
data class CardEventData(
  override val id: String,
  override val matchId: String,
  override val primaryPlayer: PlayerBaseData,
  override val minuteDisplayString: String,
  val cardType: Type,
) : MatchEventData(id, matchId, primaryPlayer, minuteDisplayString) {

  enum class Type {
    RED, YELLOW, RED_YELLOW,
  }

}
