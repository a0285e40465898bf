/*
 * Converts the network leaderboard ranking response into the domain model, replacing every null
 * scalar with 0 or an empty string so the domain side receives non-null values.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model

/**
 * The single leaderboardtitle value fills both leaderboardTitle and leaderboardtitle in the
 * result.
 */
fun LeaderBoardRankingV6ModelE.toDomain(authToken: String?): LeaderBoardRankingV6Model {
    // The auth token goes unchanged to each user entry's own conversion, and an empty userInfo
    // list gives an empty domain list.
    val domainUserInfoList = userInfoRankingV6ModelE.map { apiModel ->
        apiModel.toDomain(authToken)
    }

    // Both maxOffset and totalCount are taken from the single maxoffset field.
    return LeaderBoardRankingV6Model(
        userInfo = domainUserInfoList,
        maxOffset = maxoffset ?: 0,
        totalCount = maxoffset ?: 0,
        leaderboardTitle = leaderboardtitle ?: "",
        quizTypeId = quiztypeid ?: 0,
        leaderboardType = leaderboardtype ?: "",
        totalPlayer = totalplayer ?: 0,
        leaderboardtitle = leaderboardtitle ?: "",
        leadImage = leadImage ?: "",
        gaTitle = gaTitle ?: "",
        gameType = gametype ?: "",
        gaPageTitle = GAPageTitle ?: "",
        gaPageName = GAPageName ?: "",
        gaPageSubType = GAPageSubType ?: ""
    )
}
