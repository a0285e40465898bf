/*
 * Chooses the predictions screen from a nullable match day and a nullable leaderboard.
 */
@file:JvmName("MatchDayKt")

package com.bradara.calmetra.predictor.core.model

import com.bradara.calmetra.predictor.core.util.Screen

fun screen(
  matchDay: MatchDay?,
  leaderboard: MatchDaysLeaderboard?,
): Screen {
  // A live leaderboard outranks predictable, and null inputs yield Closed.
  return when {
    leaderboard?.isLive == true -> Screen.PredictionsLive
    matchDay?.predictable == true -> Screen.PredictionsOpen
    else -> Screen.PredictionsClosed
  }
}
