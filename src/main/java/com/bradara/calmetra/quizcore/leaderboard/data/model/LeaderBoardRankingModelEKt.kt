package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingModel

/**
 * userId is handed to every row's conversion. A null userId is passed on as is.
 */
fun LeaderBoardRankingModelE.toDomain(userId: String?): LeaderBoardRankingModel {
    // Missing strings become "" and missing numbers become 0. totUserNew fills myRank, not a
    // player total.
    return LeaderBoardRankingModel(
        rankingList = userInfo.orEmpty().map {
            it.toDomain(userId)
        },
        totalPlayers = totUser.orEmpty(),
        myRank = totUserNew.orEmpty(),
        totalCount = totalCount ?: 0,
        quizTypeId = quiztypeid ?: 0,
        quizName = leaderboardtitle.orEmpty(),
        gaTitle = gaTitle.orEmpty(),
        gameType = gameType.orEmpty(),
        gaPageTitle = gaPageTitle.orEmpty(),
        gaPageName = gaPageName.orEmpty(),
        gaPageSubType = gaPageSubType.orEmpty()
    )
}
