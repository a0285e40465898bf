/*
 * Picks the leaderboard endpoint by league type: GLOBAL leaves out the league id, while CUSTOM and
 * any other or null type send it.
 */
package com.bradara.calmetra.predictor.core.api

import com.bradara.calmetra.predictor.core.api.response.Leaderboard
import com.bradara.calmetra.predictor.core.api.response.Response
import com.bradara.calmetra.predictor.core.model.League

internal class LeaderboardRequest(
  private val type: League.Type?,

  private val owner: API,

  private val matchDayId: Int?,
  private val page: Int?,
  private val id: Int
) {
  suspend operator fun invoke(): Response<Leaderboard> {
    // A null matchDayId sends an empty week, so null gives "" and 7 gives "7".
    val week = matchDayId?.toString() ?: ""
    return when(type) {
      League.Type.GLOBAL -> owner.api.leaderboardGlobal(week, page)
      League.Type.CUSTOM -> owner.api.leaderboardCustom(id, week, page)
      else -> owner.api.leaderboard(id, week, page)
    }
  }
}
