/*
 * Turns leaderboard network calls into Resource values for the domain layer. All seven functions
 * follow the same pattern. Each one calls the injected data source once and replaces a null
 * response with ApiResult.NullDataError. It then hands the result to an anonymous
 * ApiResultHandler, whose getResult produces the returned Resource. The class keeps no state
 * between calls, so the functions can run in any order, and only the success step is defined here,
 * passing the model through unchanged.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.repository

import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.ApiResultHandler
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.leaderboard.business.data.network.LeaderBoardNetworkDataSource
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel
import com.bradara.calmetra.quizcore.leaderboard.business.repository.LeaderBoardRepository
import javax.inject.Inject

/**
 * The data source is the only dependency, and it is supplied by injection; nothing else is stored
 * on the instance.
 */
class LeaderBoardRepositoryImpl @Inject constructor(private val leaderBoardNetworkDataSource: LeaderBoardNetworkDataSource) :
    LeaderBoardRepository {
    /**
     * The data source is called once each time this function is invoked, before getResult is
     * reached; a null result counts as no data.
     */
    override suspend fun fetchGuestUserOverviewLeaderBoardList(): Resource<List<UserRankLeaderBoardModel>> =
        leaderBoardNetworkDataSource.loadGuestUserOverviewLeaderBoard().let { result ->
        object : ApiResultHandler<List<UserRankLeaderBoardModel>, List<UserRankLeaderBoardModel>>(result ?: ApiResult.NullDataError) {
            // The handler's input and output types are the same list type, so a success needs no
            // mapping and the list is wrapped as is, empty or not.
            override suspend fun handleSuccess(model: List<UserRankLeaderBoardModel>) = Resource.Success(model)
        }.getResult()
        }

    /**
     * leaderBoardId is forwarded unchanged; this layer does no validation, so an empty id reaches
     * the data source as given.
     */
    override suspend fun fetchGuestUserRankingList(leaderBoardId: String): Resource<LeaderBoardRankingV6Model> =
        leaderBoardNetworkDataSource.loadGuestUseLeaderboardList(leaderBoardId).let { result ->
        object : ApiResultHandler<LeaderBoardRankingV6Model, LeaderBoardRankingV6Model>(result ?: ApiResult.NullDataError) {
        override suspend fun handleSuccess(model: LeaderBoardRankingV6Model) = Resource.Success(model)
    }.getResult()
        }

    /**
     * numberOfRank goes straight to the data source with no range check here, so zero or a
     * negative count reaches the network call unchanged.
     */
    override suspend fun fetchLeaderboardRankList(leaderBoardId: String, numberOfRank: Int): Resource<LeaderBoardRankingV6Model> =
        leaderBoardNetworkDataSource.loadLeaderboardRankList(leaderBoardId, numberOfRank).let { result ->
        object : ApiResultHandler<LeaderBoardRankingV6Model, LeaderBoardRankingV6Model>(result ?: ApiResult.NullDataError) {
            override suspend fun handleSuccess(model: LeaderBoardRankingV6Model) = Resource.Success(model)
        }.getResult()
        }

    /**
     * Same shape as fetchLeaderboardRankList, with tabId and periodId added. Both are Strings, so
     * swapping them still compiles but sends the values in the wrong positions.
     */
    override suspend fun fetchLeaderboardRankListV6(leaderBoardId: String, numberOfRank: Int, tabId: String, periodId: String): Resource<LeaderBoardRankingV6Model> =
        leaderBoardNetworkDataSource.loadLeaderboardRankListV6(leaderBoardId, numberOfRank, tabId, periodId).let { result ->
        object : ApiResultHandler<LeaderBoardRankingV6Model, LeaderBoardRankingV6Model>(result ?: ApiResult.NullDataError) {
            override suspend fun handleSuccess(model: LeaderBoardRankingV6Model) = Resource.Success(model)
        }.getResult()
        }

    /**
     * Takes no arguments and caches nothing, so every call reaches the data source again.
     */
    override suspend fun fetchLeagueList(): Resource<List<UserRankLeaderBoardModel>> =
        leaderBoardNetworkDataSource.loadLeagueList().let { result ->
        object : ApiResultHandler<List<UserRankLeaderBoardModel>, List<UserRankLeaderBoardModel>>(result ?: ApiResult.NullDataError) {
            override suspend fun handleSuccess(model: List<UserRankLeaderBoardModel>) = Resource.Success(model)
        }.getResult()
        }

    /**
     * Unlike the ranking fetches that return a single LeaderBoardRankingV6Model, this one yields a
     * list of UserInfoRankingV6Model for the given season and period ids.
     */
    override suspend fun fetchUserPlacedRankingList(leaderBoardId: String, seasonId: String, periodId: String): Resource<List<UserInfoRankingV6Model>> =
        leaderBoardNetworkDataSource.loadUserPlaceRankingList(leaderBoardId, seasonId, periodId).let { result ->
        object : ApiResultHandler<List<UserInfoRankingV6Model>, List<UserInfoRankingV6Model>>(result ?: ApiResult.NullDataError) {
            override suspend fun handleSuccess(model: List<UserInfoRankingV6Model>) = Resource.Success(model)
        }.getResult()
        }

    /**
     * The returned model is whatever the data source produced for leaderBoardId; no field of it is
     * read or changed here.
     */
    override suspend fun loadLeaderboardInfo(leaderBoardId: String): Resource<LeaderBoardDropDownListInfoModel> =
        leaderBoardNetworkDataSource.loadLeaderboardInfo(leaderBoardId).let { result ->
        object : ApiResultHandler<LeaderBoardDropDownListInfoModel, LeaderBoardDropDownListInfoModel>(result ?: ApiResult.NullDataError) {
            override suspend fun handleSuccess(model: LeaderBoardDropDownListInfoModel) = Resource.Success(model)
        }.getResult()
        }
}
