/*
 * Builds each leaderboard request URL from a config template and the session, calls the API
 * service inside safeApiCall, and maps the answer to domain models. fill does the shared token
 * replacement. Methods that take a page or a date range replace those tokens afterwards, on the
 * already filled string. Ranking answers are converted with the user's guid from the session flow,
 * so the user's own rows can be told apart.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.remote.datasource_impl

import com.bradara.calmetra.quizcore.core.business.DataManager
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.safeApiCall
import com.bradara.calmetra.quizcore.core.business.utils.toApiResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.leaderboard.business.data.network.LeaderBoardNetworkDataSource
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel
import com.bradara.calmetra.quizcore.leaderboard.data.model.toDomain
import com.bradara.calmetra.quizcore.leaderboard.data.remote.service.LeaderBoardApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The leaderboard calls. Each URL is a config template filled by plain text replacement (a token
 * the template lacks is left alone, as in the quiz and MOL data sources); platformId is "3". The
 * user's guid marks the user's own rows in the rankings.
 */
class LeaderBoardNetworkDataSourceImpl @Inject constructor(
    private val configManager: ConfigManager,
    private val dataManager: DataManager,
    private val leaderBoardApiService: LeaderBoardApiService,
    private val sessionCache: SessionCache,
    private val store: Store
) : LeaderBoardNetworkDataSource {

    /**
     * Each replace runs in turn over the whole string. A null user id becomes an empty guid, calls
     * without a leaderboard id leave {quizId} as "", and isGuestUser goes in as "true" or "false".
     */
    private suspend fun fill(template: String, leaderBoardId: String = ""): String =
        template
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{quizId}", leaderBoardId)
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "3")
            .replace("{isGuestUser}", sessionCache.isGuestUser().toString())

    override suspend fun loadLeagueList(): ApiResult<List<UserRankLeaderBoardModel>>? {
        val url = fill(configManager.getLeagueListUrl())
        return safeApiCall {
            leaderBoardApiService.getUserRankLeaderBoardList(url).toApiResult { leagues -> leagues.map { it.toDomain() } }
        }
    }

    override suspend fun loadLeaderboardInfo(leaderBoardId: String): ApiResult<LeaderBoardDropDownListInfoModel>? {
        val url = fill(configManager.getLeaderBoardInfo(), leaderBoardId)
        return safeApiCall {
            leaderBoardApiService.getLeaderBoardInfoList(url).toApiResult { it.toDomain() }
        }
    }

    override suspend fun loadLeaderboardRankList(leaderBoardId: String, page: Int): ApiResult<LeaderBoardRankingV6Model>? {
        // first() suspends until the session flow gives its first guid and then stops collecting.
        // The guid is read before the call because the mapping needs it.
        val guid = sessionCache.userGuid.first()
        // {pageNo} is replaced after fill, e.g. page 2 puts "2" in the URL.
        val url = fill(configManager.getLeaderboardRankListUrl(), leaderBoardId)
            .replace("{pageNo}", page.toString())
        return safeApiCall {
            leaderBoardApiService.getLeaderBoardRankingList(url).toApiResult { it.toDomain(guid) }
        }
    }

    override suspend fun loadLeaderboardRankListV6(
        leaderBoardId: String,
        page: Int,
        startDate: String,
        endDate: String
    ): ApiResult<LeaderBoardRankingV6Model>? {
        val guid = sessionCache.userGuid.first()
        // Adds the date range to the paged request; the two dates go in as given.
        val url = fill(configManager.getLeaderboardRankListUrlV6(), leaderBoardId)
            .replace("{pageNo}", page.toString())
            .replace("{startDate}", startDate)
            .replace("{endDate}", endDate)
        return safeApiCall {
            leaderBoardApiService.getLeaderBoardListV6(url).toApiResult { it.toDomain(guid) }
        }
    }

    /**
     * The signature takes the end date before the start date; each still goes to its own token.
     */
    override suspend fun loadUserPlaceRankingList(
        id: String,
        leaderBoardEndDate: String,
        leaderBoardStartDate: String
    ): ApiResult<List<UserInfoRankingV6Model>>? {
        val guid = sessionCache.userGuid.first()
        val url = fill(configManager.getUserPlaceRankingListUrl(), id)
            .replace("{startDate}", leaderBoardStartDate)
            .replace("{endDate}", leaderBoardEndDate)
        return safeApiCall {
            // A null userInfo gives an empty list instead of a failure.
            leaderBoardApiService.getUserSelfRanking(url).toApiResult { ranking ->
                ranking.userInfo.orEmpty().map { it.toDomain(guid) }
            }
        }
    }

    override suspend fun loadGuestUseLeaderboardList(leaderBoardId: String): ApiResult<LeaderBoardRankingV6Model>? {
        val guid = sessionCache.userGuid.first()
        // The guest ranking has no page or date tokens beyond what fill replaces.
        val url = fill(configManager.getGuestUserLeaderBoardRankingUrl(), leaderBoardId)
        return safeApiCall {
            leaderBoardApiService.getGuestUserRankingList(url).toApiResult { it.toDomain(guid) }
        }
    }

    override suspend fun loadGuestUserOverviewLeaderBoard(): ApiResult<List<UserRankLeaderBoardModel>>? {
        // The guest overview, like the league list, passes no leaderboard id and maps its entries
        // without a guid.
        val url = fill(configManager.getGuestUserOverViewLeaderBoardUrl())
        return safeApiCall {
            leaderBoardApiService.getGuestUserOverViewLeaderBoard(url).toApiResult { leagues -> leagues.map { it.toDomain() } }
        }
    }
}
