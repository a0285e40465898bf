/*
 * Holds a match date, both scores (also passed to BaseScoreData) and per-side red-card flags.
 */
package com.bradara.feature.match.ui.data

data class SuspendedMatchScoreData(
  val matchDate: MatchDate,
  override val homeTeamScore: Int,
  override val awayTeamScore: Int,
  val homeTeamWithRedCards: Boolean,
  val awayTeamWithRedCards: Boolean,
): BaseScoreData(homeTeamScore, awayTeamScore)
