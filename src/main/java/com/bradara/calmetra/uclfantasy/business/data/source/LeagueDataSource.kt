/*
 * Most calls are suspend functions answering one Resource or ResourceNew; only getPrivateLeague
 * and getPublicLeague are flows. Most league and member actions take a token along with the ids,
 * while the reads take ids, paging or parameter objects. Payloads differ by call: a LeagueInfo for
 * create and join, an Int code for rename and member suspension, and no typed payload for delete,
 * leave, reactivation and previous-season deletes.
 */
package com.bradara.calmetra.uclfantasy.business.data.source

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
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import kotlinx.coroutines.flow.Flow

/**
 * The user's leagues on the game's server: private and public leagues, their leaderboards and
 * stats, and the league actions (create, join, leave, delete, rename, suspend, rejoin, share).
 * LeagueRepository hands each call on as it is.
 */
interface LeagueDataSource {
    /**
     * The private leaderboard asked for is described wholly by the param object.
     */
    suspend fun getPrivateLeaderBoard(param: PrivateLeaderboardParam): Resource<PrivateLeaderboard>

    /**
     * Stats of league leagueId for event eventId, wrapped in ResourceNew rather than Resource.
     */
    suspend fun getPrivateLeagueMatchDayStats(leagueId: String, eventId: Int): ResourceNew<PrivateLeagueDetail>

    suspend fun getPublicLeaderBoard(params: PublicLeaderBoardParams): Resource<PublicLeaderBoard>

    /**
     * Both the Resource and the whole return may be null, so callers handle a null return apart
     * from a failed Resource.
     */
    suspend fun getPublicRankLeaderBoard(userId: String, params: PublicLeaderBoardParams): Resource<List<LeaderboardItem>>?

    fun getPrivateLeague(page: Int, pageSize: Int): Flow<Resource<PrivateLeague?>>

    /**
     * Public leagues come as a flow with no paging arguments, unlike getPrivateLeague.
     */
    fun getPublicLeague(): Flow<Resource<PublicLeague?>>

    /**
     * Creating by name and joining by code both answer the LeagueInfo of the league.
     */
    suspend fun createLeague(leagueName: String, token: String): Resource<LeagueInfo>

    suspend fun joinLeague(leagueCode: String, token: String): Resource<LeagueInfo>

    /**
     * deleteLeague and leaveLeague take the same league, token and user ids and answer no typed
     * payload.
     */
    suspend fun deleteLeague(leagueId: String, token: String, userId: String): Resource<Any?>

    suspend fun leaveLeague(leagueId: String, token: String, userId: String): Resource<Any?>

    /**
     * Graphic of one league for a season and user, in the aspect ratio asked for; it takes no
     * token.
     */
    suspend fun getLeagueShareGraphic(
        leagueId: String,
        seasonId: String,
        userId: String,
        ratio: ShareGraphicAspectRatio
    ): ResourceNew<LeagueShareGraphicData>

    /**
     * Reactivation takes the same ids and token as delete and leave.
     */
    suspend fun reActivateLeague(leagueId: String, token: String, userId: String): Resource<Any?>

    /**
     * Renaming answers an Int code, as suspendUser and unSuspendUser do.
     */
    suspend fun leagueNameUpdate(leagueId: String, leagueName: String, token: String): Resource<Int?>

    /**
     * One page of league members, with page and pageSize choosing which.
     */
    suspend fun getSettingMemberList(leagueId: String, page: Int, pageSize: Int): Resource<LeagueSettingMembers>

    /**
     * requestingUserId is the user acting and suspendUserId the member affected; unSuspendUser
     * pairs its ids the same way.
     */
    suspend fun suspendUser(requestingUserId: String, leagueId: String, suspendUserId: String, token: String): Resource<Int?>

    suspend fun unSuspendUser(requestingUserId: String, leagueId: String, unSuspendUserId: String, token: String): Resource<Int?>

    /**
     * prevSeasonMemberDelete and prevSeasonDelete take the same arguments, so only the method
     * called tells them apart.
     */
    suspend fun prevSeasonMemberDelete(requestingUserId: String, leagueId: String, token: String): Resource<Any?>

    suspend fun prevSeasonDelete(requestingUserId: String, leagueId: String, token: String): Resource<Any?>

    /**
     * Rejoining answers a RejoinErrorState that may be null.
     */
    suspend fun reJoinLeague(userId: String, leagueId: String, token: String): Resource<RejoinErrorState?>

    /**
     * activityType, previousWeek and leagueCategory are sent as strings with the league and user
     * ids; it takes no token and answers a User.
     */
    suspend fun postLeagueShareAchievement(
        leagueId: String,
        userId: String,
        activityType: String,
        previousWeek: String,
        leagueCategory: String
    ): ResourceNew<User>

    /**
     * Takes no arguments and answers a list of strings.
     */
    suspend fun getAllNewJoineeLeagueList(): ResourceNew<List<String>>

    /**
     * isPinned is an Int passed with the league id.
     */
    suspend fun getNewJoinee(leagueId: String, isPinned: Int): ResourceNew<NewJoineeData>
}
