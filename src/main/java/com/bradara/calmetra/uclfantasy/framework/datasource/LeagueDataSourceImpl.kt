/*
 * Serves the league screens. Each method builds its request address or body, sends it through
 * LeagueService, and turns the answer into Resource or, for the newer calls, ResourceNew.
 * getResource and getResourceNew receive the outcome of safeApiCall together with a lambda that
 * turns a received body into the result. valueResource, leagueInfo and leagueAction hold the
 * shapes that several methods share. Status tables and translations are read from Store each time
 * a method runs, so a config loaded later is used by the next call. With no config, leagueInfo,
 * leagueAction and reJoinLeague get an empty table and resolve every outcome to the generic error
 * text.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.source.LeagueDataSource
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.leagues.RejoinErrorState
import com.bradara.calmetra.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.PrivateLeagueDetail
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.LeagueSettingMembers
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.business.domain.shareleague.LeagueShareGraphicData
import com.bradara.calmetra.uclfantasy.business.domain.shareleague.ShareGraphicAspectRatio
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.getResourceNew
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard.LeaderboardItemEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard.PrivateLeaderboardEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard.PublicLeaderBoardEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.LeagueInfoEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pri.PrivateLeagueEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.privatedetail.LeagueStatsEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pub.PublicLeagueEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.settings.LeagueSettingMemberEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.create.LeagueInfoEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.LeagueService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The user's leagues on the game's league service. Every call runs on ioDispatcher through
 * safeApiCall, and an answer counts as success only when its return value is 1. The league
 * actions tell their outcome with the config's status table of the action (resolveApiRetValMessage);
 * the reads pass the server's message on.
 */
class LeagueDataSourceImpl @Inject constructor(
    private val dataStoreManagerImpl: DataStoreManagerImpl,
    internal val leagueService: LeagueService,
    internal val privateLeagueEMapper: PrivateLeagueEMapper,
    internal val publicLeagueEMapper: PublicLeagueEMapper,
    internal val store: Store,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val publicLeaderBoardEMapper: PublicLeaderBoardEMapper,
    private val privateLeaderBoardEMapper: PrivateLeaderboardEMapper,
    private val leagueSettingMemberEMapper: LeagueSettingMemberEMapper,
    private val leaderboardItemEMapper: LeaderboardItemEMapper,
    private val leagueInfoEMapper: LeagueInfoEMapper,
    private val dataSerializer: DataSerializer,
    private val leagueStatsEMapper: LeagueStatsEMapper,
    private val endpointManager: EndpointManager,
) : LeagueDataSource {

    /** Success with the mapped value when the answer's return value is 1 and it holds one; else the server's message. */
    private inline fun <E, D> valueResource(response: BaseResponse<E>, toDomain: (E) -> D): Resource<D> {
        // Read once so the null check and the mapping see the same value; either data or its value
        // may be missing.
        val value = response.data?.value
        // A return value of 1 without a payload is still an error. For example, retVal 1 with data
        // null gives Error carrying meta.message.
        return if (response.getResponseRetVal() == 1 && value != null) {
            Resource.Success(toDomain(value))
        } else {
            Resource.Error(Throwable(response.meta.message))
        }
    }

    override suspend fun getPrivateLeaderBoard(param: PrivateLeaderboardParam): Resource<PrivateLeaderboard> {
        // The leaderboard parameters go into the address; the service call takes only the URL.
        val url = endpointManager.getPrivateLeaderboardUrl(param)
        val result = safeApiCall(ioDispatcher) { leagueService.getPrivateLeaderboard(url) }
        return getResource(result) { valueResource(it, privateLeaderBoardEMapper::toDomain) }
    }

    override suspend fun getPrivateLeagueMatchDayStats(leagueId: String, eventId: Int): ResourceNew<PrivateLeagueDetail> {
        val url = endpointManager.getPrivateLeagueDetailsUrl(leagueId, eventId)
        val result = safeApiCall(ioDispatcher) { leagueService.getPrivateLeagueDetails(url) }
        // Same rule as valueResource, written out because valueResource builds a Resource and this
        // method returns a ResourceNew.
        return getResourceNew(result) { response ->
            val value = response.data?.value
            if (response.getResponseRetVal() == 1 && value != null) {
                ResourceNew.Success(leagueStatsEMapper.toDomain(value))
            } else {
                ResourceNew.Error(Throwable(response.meta.message))
            }
        }
    }

    override suspend fun getPublicLeaderBoard(params: PublicLeaderBoardParams): Resource<PublicLeaderBoard> {
        val url = endpointManager.getPublicLeaderboardUrl(params)
        val result = safeApiCall(ioDispatcher) { leagueService.getPublicLeaderboard(url) }
        return getResource(result) { valueResource(it, publicLeaderBoardEMapper::toDomain) }
    }

    /**
     * The rank list is the signed-in user's (EndpointManager puts the stored user's guid in the
     * address), so userId is not sent.
     */
    override suspend fun getPublicRankLeaderBoard(
        userId: String,
        params: PublicLeaderBoardParams
    ): Resource<List<LeaderboardItem>>? {
        val url = endpointManager.getPublicRankLeaderboardUrl(params)
        val result = safeApiCall(ioDispatcher) { leagueService.getPublicRankLeaderboard(url) }
        return getResource(result) { response ->
            if (response.getResponseRetVal() == 1) {
                // Unlike valueResource, a missing list is not an error. retVal 1 with data null
                // yields Success with an empty list; otherwise each item is mapped one by one.
                Resource.Success(response.data?.value.orEmpty().map { leaderboardItemEMapper.toDomain(it) })
            } else {
                Resource.Error(Throwable(response.meta.message))
            }
        }
    }

    /**
     * A cold flow: every collector gets Loading first and then one final result, and each
     * collection sends the request again.
     */
    override fun getPrivateLeague(page: Int, pageSize: Int): Flow<Resource<PrivateLeague?>> = flow {
        emit(Resource.Loading())
        // Paging numbers travel as text. For example, page 2 and pageSize 20 become "2" and "20".
        val url = endpointManager.getPrivateLeagueUrl(page.toString(), pageSize.toString())
        val result = safeApiCall(ioDispatcher) { fetchPrivateLeague(url) }
        emit(getResource(result) { mapPrivateLeagueResource(it) })
    }

    override fun getPublicLeague(): Flow<Resource<PublicLeague?>> = flow {
        emit(Resource.Loading())
        // The public league address is built from the stored user's favourite team; with no user
        // or team it falls back to an empty string.
        val url = endpointManager.getPublicLeagueUrl(store.user?.favTeamId.orEmpty())
        val result = safeApiCall(ioDispatcher) { fetchPublicLeague(url) }
        emit(getResource(result) { mapPublicLeagueResource(it) })
    }

    /**
     * Create and join share leagueInfo. Each passes its own status table, createLeague or
     * joinLeague, so the resolved text matches the action.
     */
    override suspend fun createLeague(leagueName: String, token: String): Resource<LeagueInfo> =
        leagueInfo(store.config?.createLeague.orEmpty()) {
            leagueService.createLeague(
                endpointManager.getCreateLeagueUrl(),
                mapOf("leagueName" to leagueName, "token" to token)
            )
        }

    override suspend fun joinLeague(leagueCode: String, token: String): Resource<LeagueInfo> =
        leagueInfo(store.config?.joinLeague.orEmpty()) {
            leagueService.joinLeague(
                endpointManager.getJoinLeagueUrl(),
                mapOf("leagueCode" to leagueCode, "token" to token)
            )
        }

    /**
     * No payload is needed back, so deletion goes through leagueAction with the deleteLeague
     * table, and success is Success(null, message).
     */
    override suspend fun deleteLeague(leagueId: String, token: String, userId: String): Resource<Any?> =
        leagueAction(
            endpointManager.getDeleteLeagueUrl(),
            mapOf("leagueId" to leagueId, "token" to token, "userId" to userId),
            store.config?.deleteLeague.orEmpty()
        )

    override suspend fun leaveLeague(leagueId: String, token: String, userId: String): Resource<Any?> {
        // Captured before the request and handed, with this data source, to LeaveLeagueMapper,
        // which turns the response into the Resource.
        val config = store.config
        val result = safeApiCall(ioDispatcher) {
            leagueService.leagueAction(
                endpointManager.getLeaveLeagueUrl(),
                mapOf("leagueId" to leagueId, "token" to token, "userId" to userId)
            )
        }
        return getResource(result) { LeaveLeagueMapper(config, this).invoke(it) }
    }

    /**
     * The ratio goes by its name; the graphic is keyed by the season (see mapLeagueShareGraphic),
     * the key LeagueRepository caches it under.
     */
    override suspend fun getLeagueShareGraphic(
        leagueId: String,
        seasonId: String,
        userId: String,
        ratio: ShareGraphicAspectRatio
    ): ResourceNew<LeagueShareGraphicData> {
        val url = endpointManager.getLeagueShareGraphicUrl(leagueId)
        val result = safeApiCall(ioDispatcher) {
            // The ratio is sent by its enum name. seasonId goes both into the request and into
            // mapLeagueShareGraphic.
            leagueService.getLeagueShareGraphic(url, leagueId, seasonId, userId, ratio.name)
        }
        return getResourceNew(result) { mapLeagueShareGraphic(it, seasonId) }
    }

    override suspend fun reActivateLeague(leagueId: String, token: String, userId: String): Resource<Any?> =
        leagueAction(
            endpointManager.getReActivateLeagueUrl(),
            mapOf("leagueId" to leagueId, "token" to token, "userId" to userId),
            store.config?.reActivateLeague.orEmpty()
        )

    override suspend fun leagueNameUpdate(leagueId: String, leagueName: String, token: String): Resource<Int?> {
        // The result is typed Int? and comes from LeagueNameUpdateMapper, built with the config
        // read before the request.
        val config = store.config
        val result = safeApiCall(ioDispatcher) {
            leagueService.updateLeagueName(
                endpointManager.getUpdateLeagueNameUrl(),
                mapOf("leagueId" to leagueId, "leagueName" to leagueName, "token" to token)
            )
        }
        return getResource(result) { LeagueNameUpdateMapper(config, this).invoke(it) }
    }

    override suspend fun getSettingMemberList(leagueId: String, page: Int, pageSize: Int): Resource<LeagueSettingMembers> {
        // Member paging is passed to EndpointManager as numbers, unlike getPrivateLeague's text
        // values.
        val url = endpointManager.getLeagueMembersUrl(leagueId, page, pageSize)
        val result = safeApiCall(ioDispatcher) { leagueService.getLeagueMembers(url) }
        return getResource(result) { valueResource(it, leagueSettingMemberEMapper::toDomain) }
    }

    override suspend fun suspendUser(
        requestingUserId: String,
        leagueId: String,
        suspendUserId: String,
        token: String
    ): Resource<Int?> {
        // Uses the same service method as leagueAction but not the helper, because the result
        // comes from SuspendUserMapper and is typed Int?.
        val config = store.config
        val result = safeApiCall(ioDispatcher) {
            leagueService.leagueAction(
                endpointManager.getSuspendUserUrl(),
                mapOf(
                    "requestingUserId" to requestingUserId,
                    "leagueId" to leagueId,
                    "suspendUserId" to suspendUserId,
                    "token" to token
                )
            )
        }
        return getResource(result) { SuspendUserMapper(config, this).invoke(it) }
    }

    override suspend fun unSuspendUser(
        requestingUserId: String,
        leagueId: String,
        unSuspendUserId: String,
        token: String
    ): Resource<Int?> {
        val config = store.config
        val result = safeApiCall(ioDispatcher) {
            // Same body shape as suspendUser, with unSuspendUserId in place of suspendUserId.
            leagueService.leagueAction(
                endpointManager.getUnSuspendUserUrl(),
                mapOf(
                    "requestingUserId" to requestingUserId,
                    "leagueId" to leagueId,
                    "unSuspendUserId" to unSuspendUserId,
                    "token" to token
                )
            )
        }
        return getResource(result) { UnSuspendUserMapper(config, this).invoke(it) }
    }

    /**
     * The previous-season removals differ only in address and status table:
     * deletePreviousMembersLeague here, deletePreviousLeague below.
     */
    override suspend fun prevSeasonMemberDelete(requestingUserId: String, leagueId: String, token: String): Resource<Any?> =
        leagueAction(
            endpointManager.getDeletePrevSeasonMemberDeleteUrl(),
            mapOf("requestingUserId" to requestingUserId, "leagueId" to leagueId, "token" to token),
            store.config?.deletePreviousMembersLeague.orEmpty()
        )

    override suspend fun prevSeasonDelete(requestingUserId: String, leagueId: String, token: String): Resource<Any?> =
        leagueAction(
            endpointManager.getDeletePrevSeasonLeagueUrl(),
            mapOf("requestingUserId" to requestingUserId, "leagueId" to leagueId, "token" to token),
            store.config?.deletePreviousLeague.orEmpty()
        )

    /**
     * A failure whose status key names a deleted league (the game's EXP_LEAGUE_DELETED and
     * EXP_LEAGUE_ALREADY_DELETED texts) is DeletedLeague, so the screens drop the league from the
     * list; any other failure is Generic.
     */
    override suspend fun reJoinLeague(userId: String, leagueId: String, token: String): Resource<RejoinErrorState?> {
        // Read once, because the same table gives both the message and the key checked against
        // DELETED_LEAGUE_KEYS.
        val statusKeys = store.config?.reJoinLeague.orEmpty()
        val result = safeApiCall(ioDispatcher) {
            leagueService.leagueAction(
                endpointManager.getReJoinLeagueUrl(),
                mapOf("userId" to userId, "leagueId" to leagueId, "token" to token)
            )
        }
        return getResource(result) { response ->
            val retVal = response.getResponseRetVal()
            // Resolved before the branch, so a success also carries the table's text for code 1.
            val message = resolveApiRetValMessage(retVal, statusKeys, store.translation)
            if (retVal == 1) {
                Resource.Success(null, message)
            } else {
                // Worked case: if the table maps "3" to EXP_LEAGUE_DELETED and the server answers
                // 3, the state is DeletedLeague. A code the table lacks gives null, which is not
                // in the set, so the state is Generic.
                val errorState = if (statusKeys[retVal.toString()] in DELETED_LEAGUE_KEYS) {
                    RejoinErrorState.DeletedLeague
                } else {
                    RejoinErrorState.Generic
                }
                Resource.Error(Throwable(message), errorState)
            }
        }
    }

    override suspend fun postLeagueShareAchievement(
        leagueId: String,
        userId: String,
        activityType: String,
        previousWeek: String,
        leagueCategory: String
    ): ResourceNew<User> {
        val result = safeApiCall(ioDispatcher) {
            // The five strings are sent as given. No status table is consulted;
            // PostLeagueShareAchievementMapper builds the result.
            leagueService.postLeagueShareAchievement(
                endpointManager.getLeagueCodeAchievementUrl(),
                mapOf(
                    "leagueId" to leagueId,
                    "userId" to userId,
                    "activityType" to activityType,
                    "previousWeek" to previousWeek,
                    "leagueCategory" to leagueCategory
                )
            )
        }
        return getResourceNew(result) { PostLeagueShareAchievementMapper().invoke(it) }
    }

    override suspend fun getAllNewJoineeLeagueList(): ResourceNew<List<String>> {
        val url = endpointManager.getAllNewJoineeLeagueUrl()
        val result = safeApiCall(ioDispatcher) { leagueService.getAllNewJoineeLeagues(url) }
        return getResourceNew(result) { mapAllNewJoineeLeagueList(it) }
    }

    /** The joinees since the current matchday. */
    override suspend fun getNewJoinee(leagueId: String, isPinned: Int): ResourceNew<NewJoineeData> {
        // The matchday is read from Store when the call runs and sent as text; for example, 4
        // becomes "4".
        val url = endpointManager.getNewJoineeUrl(leagueId, store.currentMatchDayId.value.toString())
        // isPinned is passed through unchanged, beside the address rather than inside it.
        val result = safeApiCall(ioDispatcher) { leagueService.getNewJoinee(url, isPinned) }
        return getResourceNew(result) { mapNewJoinee(it) }
    }

    /** Create and join: the league the user is now in, or the status text of the action. */
    private suspend fun leagueInfo(
        statusKeys: Map<String, String>,
        call: suspend () -> BaseResponse<LeagueInfoEntity>
    ): Resource<LeagueInfo> {
        // call runs inside safeApiCall, so create and join use the same dispatcher as the direct
        // calls.
        val result = safeApiCall(ioDispatcher) { call() }
        return getResource(result) { response ->
            val retVal = response.getResponseRetVal()
            // Resolved for every outcome, so both Success and Error carry the text.
            val message = resolveApiRetValMessage(retVal, statusKeys, store.translation)
            val value = response.data?.value
            // A created or joined league needs its payload: retVal 1 without one becomes an Error
            // with the resolved text.
            if (retVal == 1 && value != null) {
                Resource.Success(leagueInfoEMapper.toDomain(value), message)
            } else {
                Resource.Error(Throwable(message))
            }
        }
    }

    /** A league action without payload: success or the status text of the action. */
    private suspend fun leagueAction(
        url: String,
        body: Map<String, String>,
        statusKeys: Map<String, String>
    ): Resource<Any?> {
        // Delete, reactivate and both previous-season removals reach this one service method, each
        // with its own address and body.
        val result = safeApiCall(ioDispatcher) { leagueService.leagueAction(url, body) }
        return getResource(result) { response ->
            val retVal = response.getResponseRetVal()
            val message = resolveApiRetValMessage(retVal, statusKeys, store.translation)
            // Success carries no value, only the resolved text. Any other code becomes Error with
            // the same text.
            if (retVal == 1) Resource.Success(null, message) else Resource.Error(Throwable(message))
        }
    }

    private companion object {
        /**
         * reJoinLeague compares the resolved key, not the number, so the matching codes may differ
         * per action.
         */
        val DELETED_LEAGUE_KEYS = setOf("EXP_LEAGUE_DELETED", "EXP_LEAGUE_ALREADY_DELETED")
    }
}
