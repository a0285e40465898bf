/*
 * Routes league operations (leaderboards, private and public league lists, creating, joining,
 * leaving, deleting and reactivating leagues, member suspension, previous-season cleanup, share
 * graphics and new-joinee data) to LeagueDataSource. Most methods forward their arguments in order
 * and return the data source's result unchanged. Only the share-graphic lookup adds logic: it
 * consults LeagueShareCacheDataSource before calling the data source and writes successful results
 * back to it. Auth tokens and user ids are passed in on each call rather than held here, so the
 * repository keeps no state beyond its two injected sources.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.cache.LeagueShareCacheDataSource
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
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/*
* Repository for fetching league related details. This will be used for
* fetching private and public league details. This will be used for creating
* private league. This will be used for joining private league. This will be
* used for renaming private league. This will be used to delete league.
*/
@Singleton
class LeagueRepository @Inject constructor(
    private val leagueDataSource: LeagueDataSource,
    private val leagueShareCacheDataSource: LeagueShareCacheDataSource
) {

    suspend fun getPrivateLeaderboard(param: PrivateLeaderboardParam): Resource<PrivateLeaderboard> {
        return leagueDataSource.getPrivateLeaderBoard(param)
    }

    suspend fun getPrivateLeagueMatchDayStats(leagueId: String, eventId: Int): ResourceNew<PrivateLeagueDetail> {
        return leagueDataSource.getPrivateLeagueMatchDayStats(leagueId, eventId)
    }

    suspend fun getPublicLeaderboard(params: PublicLeaderBoardParams): Resource<PublicLeaderBoard> {
        return leagueDataSource.getPublicLeaderBoard(params)
    }

    /**
     * The nullable return type comes straight from the data source, so callers must handle a null
     * result as well as the Resource states.
     */
    suspend fun getPublicRankLeaderBoard(userId: String, params: PublicLeaderBoardParams): Resource<List<LeaderboardItem>>? {
        return leagueDataSource.getPublicRankLeaderBoard(userId, params)
    }

    /**
     * Nothing is fetched in this non-suspending call; it hands back whatever Flow the data source
     * builds for the given page and pageSize.
     */
    fun getPrivateLeagues(page : Int,pageSize:Int): Flow<Resource<PrivateLeague?>> {
        return leagueDataSource.getPrivateLeague(page,pageSize)
    }

    fun getPublicLeague(): Flow<Resource<PublicLeague?>> {
        return leagueDataSource.getPublicLeague()
    }

    /**
     * The token is forwarded per request; the repository never stores it, and creating and joining
     * both yield a LeagueInfo result.
     */
    suspend fun createLeague(leagueName: String,token: String): Resource<LeagueInfo> {
        return leagueDataSource.createLeague(leagueName, token)
    }

    suspend fun joinLeague(leagueCode: String,token: String): Resource<LeagueInfo> {
        return leagueDataSource.joinLeague(leagueCode, token)
    }
    /**
     * deleteLeague and leaveLeague take the same three arguments but reach different data source
     * operations, so swapping them changes server-side behaviour.
     */
    suspend fun deleteLeague(leagueId: String, token: String,userId: String): Resource<Any?> {
        return leagueDataSource.deleteLeague(leagueId, token, userId)
    }
    suspend fun leaveLeague(leagueId: String, token: String,userId: String): Resource<Any?> {
        return leagueDataSource.leaveLeague(leagueId, token, userId)
    }

    /**
     * Returns a cached graphic when one exists and no refresh is requested; otherwise it fetches
     * from the data source and caches any successful payload.
     */
    suspend fun getLeagueShareGraphic(leagueId: String, seasonId: String, userId: String, ratio: ShareGraphicAspectRatio, isFromPullToRefresh: Boolean = false): ResourceNew<LeagueShareGraphicData> {
        // The key depends only on seasonId and the current language code, e.g. season "12" with
        // language "en" gives "12_en"; calls with different leagueId, userId or ratio read the
        // same entry.
        val key = "${seasonId}_${FantasyCalmeTraConstant.languageCode}"
        val cachedLeagueShare = leagueShareCacheDataSource.getLeagueShareGraphic(key)
        // Pull-to-refresh skips this early return even when a cached entry exists, forcing a data
        // source fetch.
        if (cachedLeagueShare != null && !isFromPullToRefresh) return ResourceNew.Success(cachedLeagueShare)

        val response = leagueDataSource.getLeagueShareGraphic(leagueId, seasonId, userId, ratio)
        when (response) {
            is ResourceNew.Success -> {
                // Only a Success carrying non-null data is cached; an Error leaves any earlier
                // cached entry in place.
                response.data?.let {
                    leagueShareCacheDataSource.addLeagueShareGraphic(it)
                }
            }
            is ResourceNew.Error -> {}
        }
        // The response is returned as received in both branches, so callers see errors from the
        // data source directly.
        return response
    }

    suspend fun reActivateLeague(leagueId: String,token: String,userId: String): Resource<Any?> {
        return leagueDataSource.reActivateLeague(leagueId, token, userId)
    }

    /**
     * Forwarded to leagueNameUpdate; the Int payload is passed through without interpretation.
     */
    suspend fun updateLeagueName(leagueId: String, leagueName: String, token: String): Resource<Int?> {
        return leagueDataSource.leagueNameUpdate(leagueId, leagueName, token)
    }

    suspend fun getLeagueMember(leagueId:String,page:Int,pageSize: Int): Resource<LeagueSettingMembers> {
        return leagueDataSource.getSettingMemberList(leagueId, page,pageSize)
    }

    /**
     * The acting user and the target user travel as separate ids; unSuspendUser below mirrors this
     * argument order.
     */
    suspend fun suspendUser(requestingUserId:String, leagueId:String, suspendUserId:String, token:String): Resource<Int?> {
        return leagueDataSource.suspendUser(requestingUserId,leagueId, suspendUserId, token)
    }
    suspend fun unSuspendUser(requestingUserId:String, leagueId:String, unSuspendUserId:String, token:String): Resource<Int?> {
        return leagueDataSource.unSuspendUser(requestingUserId,leagueId, unSuspendUserId, token)
    }

    /**
     * Removes previous-season members, while prevSeasonDelete below calls a separate data source
     * operation with identical arguments.
     */
    suspend fun prevSeasonMemberDelete(requestingUserId:String,leagueId:String,token:String):Resource<Any?>{
        return leagueDataSource.prevSeasonMemberDelete(requestingUserId,leagueId,token)
    }

    suspend fun prevSeasonDelete(requestingUserId:String,leagueId:String,token:String):Resource<Any?>{
        return leagueDataSource.prevSeasonDelete(requestingUserId,leagueId,token)
    }
    /**
     * The payload type is RejoinErrorState, nullable, so callers inspect it to tell why a rejoin
     * did not go through.
     */
    suspend fun reJoinLeague(userId:String,leagueId:String,token:String):Resource<RejoinErrorState?>{
        return leagueDataSource.reJoinLeague(userId,leagueId,token)
    }

    /**
     * The five strings are forwarded in declaration order; reordering them here would mix up the
     * values the data source receives.
     */
    suspend fun postLeagueShareAchievement(
        leagueId: String,
        userId: String,
        activityType: String,
        previousWeek: String,
        leagueCategory: String
    ): ResourceNew<User> {
        return leagueDataSource.postLeagueShareAchievement(
            leagueId,
            userId,
            activityType,
            previousWeek,
            leagueCategory
        )
    }


    suspend fun getAllNewJoineeLeagueList(): ResourceNew<List<String>> {
        return leagueDataSource.getAllNewJoineeLeagueList()
    }

    /**
     * isPinned is an Int, not a Boolean, and reaches getNewJoinee untouched.
     */
    suspend fun getNewJoineeDetails(leagueId: String,isPinned: Int): ResourceNew<NewJoineeData> {
        return leagueDataSource.getNewJoinee(leagueId,isPinned)
    }
}
