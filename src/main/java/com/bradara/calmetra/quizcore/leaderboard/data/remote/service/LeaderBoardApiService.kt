/*
 * Declares the Retrofit calls that fetch leaderboard data; every method is a suspending GET whose
 * full URL is passed in at call time through @Url, so the caller builds the endpoint and query
 * string itself. Each reply is parsed into BaseResponseData around a leaderboard model, and three
 * of the calls share the same ranking model type.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.remote.service

import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseData
import com.bradara.calmetra.quizcore.leaderboard.data.model.LeaderBoardDropDownListInfoModelE
import com.bradara.calmetra.quizcore.leaderboard.data.model.LeaderBoardRankingV6ModelE
import com.bradara.calmetra.quizcore.leaderboard.data.model.UserRankLeaderBoardModelE
import com.bradara.calmetra.quizcore.leaderboard.data.model.UserRankingDataWrapper
import retrofit2.http.GET
import retrofit2.http.Url

interface LeaderBoardApiService {

    @GET
    suspend fun getLeaderBoardInfoList(@Url url: String): BaseResponseData<LeaderBoardDropDownListInfoModelE>

    @GET
    suspend fun getLeaderBoardListV6(@Url url: String): BaseResponseData<LeaderBoardRankingV6ModelE>

    /**
     * Unlike the ranking calls, this one and the guest overview call return their rows as a plain
     * list inside the wrapper.
     */
    @GET
    suspend fun getUserRankLeaderBoardList(@Url url: String): BaseResponseData<List<UserRankLeaderBoardModelE>>

    @GET
    suspend fun getUserSelfRanking(@Url url: String): BaseResponseData<UserRankingDataWrapper>

    @GET
    suspend fun getLeaderBoardRankingList(@Url url: String): BaseResponseData<LeaderBoardRankingV6ModelE>

    @GET
    suspend fun getGuestUserRankingList(@Url url: String): BaseResponseData<LeaderBoardRankingV6ModelE>

    @GET
    suspend fun getGuestUserOverViewLeaderBoard(@Url url: String): BaseResponseData<List<UserRankLeaderBoardModelE>>
}
