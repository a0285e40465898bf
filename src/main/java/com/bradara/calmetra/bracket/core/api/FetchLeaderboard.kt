/*
 * Picks one of three leaderboard endpoints by league type. GLOBAL ignores id, CUSTOM sends id as
 * competition_id, and any other type, including null, sends it as league_id. A null matchDayId
 * becomes "", and type null with id 12 and matchDayId 3 requests leagues/12/leaderboard/3.
 */
package com.bradara.calmetra.bracket.core.api

import com.bradara.calmetra.bracket.core.api.response.Leaderboard
import com.bradara.calmetra.bracket.core.api.response.Response
import com.bradara.calmetra.bracket.core.model.League

internal suspend fun fetchLeaderboard(
    api: ApiInterface,
    type: League.Type?,
    matchDayId: Int?,
    page: Int?,
    id: Int
): Response<Leaderboard> {
    val matchday = matchDayId?.toString() ?: ""

    return when (type) {
        League.Type.GLOBAL -> api.leaderboardGlobal(matchday, page)
        League.Type.CUSTOM -> api.leaderboardCustom(id, matchday, page)
        else -> api.leaderboard(id, matchday, page)
    }
}
