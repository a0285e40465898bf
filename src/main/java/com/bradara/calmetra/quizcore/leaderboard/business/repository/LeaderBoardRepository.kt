/*
 * Declares the suspend loading operations for leaderboards: dropdown info per quiz, rank lists by
 * quiz and type count, a user's placed rankings, league lists and guest views. Every method
 * returns a Resource that may itself be null, so callers must check for null before reading it. Of
 * the two rank-list calls, only fetchLeaderboardRankListV6 also takes leaderboardType and
 * screenTitle.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.repository

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel

interface LeaderBoardRepository {
    /**
     * Takes only quizId, unlike the rank-list calls, which also need a typeCount.
     */
    suspend fun loadLeaderboardInfo(quizId: String): Resource<LeaderBoardDropDownListInfoModel>?
    suspend fun fetchLeaderboardRankList(quizId: String, typeCount: Int):
            Resource<LeaderBoardRankingV6Model>?

    suspend fun fetchUserPlacedRankingList(
        userId: String,
        quizId: String,
        quizTypeId: String
    ): Resource<List<UserInfoRankingV6Model>>?

    suspend fun fetchLeagueList():
            Resource<List<UserRankLeaderBoardModel>>?

    suspend fun fetchGuestUserOverviewLeaderBoardList(
    ): Resource<List<UserRankLeaderBoardModel>>?

    suspend fun fetchLeaderboardRankListV6(
        quizId: String,
        typeCount: Int,
        leaderboardType: String,
        screenTitle: String
    ): Resource<LeaderBoardRankingV6Model>?

    suspend fun fetchGuestUserRankingList(
        guestUserId: String
    ): Resource<LeaderBoardRankingV6Model>?
}
