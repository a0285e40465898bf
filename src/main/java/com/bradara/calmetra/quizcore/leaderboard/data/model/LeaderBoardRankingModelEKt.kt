package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingModel

fun LeaderBoardRankingModelE.toDomain(userId: String?): LeaderBoardRankingModel {
    // Missing strings become "" and missing numbers become 0.
    return LeaderBoardRankingModel(
        userInfo = userInfo.orEmpty().map {
            // The same userId, which may be null, goes to every entry; an absent userInfo list
            // yields an empty list, so no entry conversion runs.
            it.toDomain(userId)
        },
        totUser = totUser.orEmpty(),
        totUserNew = totUserNew.orEmpty(),
        totalCount = totalCount ?: 0,
        quiztypeid = quiztypeid ?: 0,
        leaderboardtitle = leaderboardtitle.orEmpty(),
        gaTitle = gaTitle.orEmpty(),
        gameType = gameType.orEmpty(),
        gaPageTitle = gaPageTitle.orEmpty(),
        gaPageName = gaPageName.orEmpty(),
        gaPageSubType = gaPageSubType.orEmpty()
    )
}
