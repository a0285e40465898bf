/*
 * Declares the suspend calls the leaderboard feature uses to fetch league overviews, dropdown
 * info, paged rankings and a user's own placement. Every call returns a nullable ApiResult, so
 * callers must handle null as well as the wrapped outcome. Two ranking calls share one result
 * model; the V6 one narrows a page to a start and end date. The guest calls take no user id.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.data.network

import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel

interface LeaderBoardNetworkDataSource {
    /**
     * Returns the same model list as loadGuestUserOverviewLeaderBoard, so signed-in and guest
     * overviews can feed one consumer.
     */
    suspend fun loadLeagueList(): ApiResult<List<UserRankLeaderBoardModel>>?

    suspend fun loadLeaderboardInfo(leaderBoardId: String): ApiResult<LeaderBoardDropDownListInfoModel>?

    suspend fun loadLeaderboardRankList(leaderBoardId: String, page: Int): ApiResult<LeaderBoardRankingV6Model>?

    suspend fun loadLeaderboardRankListV6(
        leaderBoardId: String,
        page: Int,
        startDate: String,
        endDate: String
    ): ApiResult<LeaderBoardRankingV6Model>?

    suspend fun loadUserPlaceRankingList(
        id: String,
        leaderBoardEndDate: String,
        leaderBoardStartDate: String
    ): ApiResult<List<UserInfoRankingV6Model>>?

    suspend fun loadGuestUseLeaderboardList(leaderBoardId: String): ApiResult<LeaderBoardRankingV6Model>?

    suspend fun loadGuestUserOverviewLeaderBoard(): ApiResult<List<UserRankLeaderBoardModel>>?
}
