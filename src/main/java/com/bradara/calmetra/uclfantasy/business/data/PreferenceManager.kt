/*
 * Each stored value is read as a Flow and written or cleared through suspend calls, so every write
 * runs inside a coroutine. The two default methods take only the first value their flow emits,
 * which suspends until the implementation sends one, so those flows should give the stored value
 * at once rather than wait for a change. shouldShowKitMissingMessage then writes back the flag it
 * read, while returnLiveScoringAvailabilityStatus only reads the live points.
 */
package com.bradara.calmetra.uclfantasy.business.data

import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The game's stored state: the signed-in fantasy user, the team being built, tips and popups
 * already shown, and the live data that screens share while the app runs.
 */
interface PreferenceManager {

    val user: Flow<User?>
    suspend fun setUser(user: User)
    suspend fun removeUser()

    val inset: Flow<FantasyInset?>
    suspend fun setInset(inset: FantasyInset)

    val composition: Flow<Map<String, Composition>?>
    suspend fun setCompositions(compositions: Map<String, Composition>)
    suspend fun removeCompositions()

    val sponsor: Flow<Sponsor?>
    suspend fun setSponsor(sponsor: Sponsor)

    /**
     * Unlike most values here it is read once as a plain Int rather than as a Flow, so a caller
     * sees no later setTourId unless it reads again.
     */
    suspend fun getTourId(): Int
    suspend fun setTourId(tourId: Int)

    val mixedPreferences: Flow<Int?>
    suspend fun setMixedPreferences(mixedType: Int)

    val cookies: Flow<HashSet<String>?>
    suspend fun setCookiesPreferences(cookies: HashSet<String>)
    suspend fun removeCookie()

    val userTeamInfo: Flow<UserTeamInfo?>
    suspend fun setUserTeamInfo(userTeamInfo: UserTeamInfo)
    suspend fun removeUserTeamInfo()

    val createTeamPageEnum: Flow<CreateTeamPageNameEnum?>
    suspend fun setCreateTeamPageEnum(pageNameEnum: CreateTeamPageNameEnum)
    suspend fun removeCreateTeamPageEnum()

    /** Forgets the page and the team of an unfinished team creation. */
    suspend fun removeCreateFlowData()

    val livePlayerPoint: Flow<LivePlayerPoints?>
    /**
     * Null can be written here, and returnLiveScoringAvailabilityStatus treats a null value, a
     * null scores field and an empty scores list alike: each gives false.
     */
    suspend fun setLivePlayerPoint(points: LivePlayerPoints?)
    suspend fun removeLivePlayerPoint(shouldPostValue: Boolean)

    val playingPlayerTotPoints: Flow<PlayingPlayerTotPoints?>
    suspend fun setPlayingPlayerTotPoints(totPoints: PlayingPlayerTotPoints?)
    suspend fun removePlayingPlayerTotPoints()

    val gameDaysData: Flow<GameDay?>
    suspend fun setGameDaysData(gameDayData: GameDay)
    suspend fun removeGameDaysData()
    fun isLive(): Flow<Boolean>

    fun getPlayerListMdId(): Flow<Int?>
    suspend fun setPlayerListMdId(mdId: Int)
    suspend fun removePlayerListMdId()

    fun getIsToolTipShown(): Flow<Boolean?>
    suspend fun setToolTipShown(shown: Boolean)
    suspend fun removeToolTipShown()

    fun getIsNotificationPopupShown(): Flow<Boolean?>
    suspend fun setIsNotificationPopupShown(shown: Boolean)

    val notificationShownUserData: Flow<NotificationPopupUserData?>
    suspend fun setNotificationPopupShown(notificationData: NotificationPopupUserData)

    val recommendedInfoPopupShown: Flow<Boolean?>
    suspend fun setRecommendedInfoPopupShown(shown: Boolean)
    suspend fun removeRecommendedInfoPopupShown()

    fun getHomeScreenVisited(): Flow<Boolean>
    suspend fun setHomeScreenVisited(isVisited: Boolean)
    suspend fun removeHomeScreenVisited()

    val isKitsMessagePopupShown: Flow<Boolean>
    suspend fun setKitsMessagePopupShown(isShown: Boolean)
    suspend fun removeKitsMessagePopupShown()

    val isMatchDetailTipShown: Flow<Boolean>
    /**
     * Takes no value, so the tip can only be marked shown and no method here clears it again;
     * markCompareTeamTipShown works the same way.
     */
    suspend fun setIsMatchDetailTipShown()

    fun isCompareTeamTipShown(): Flow<Boolean>
    suspend fun markCompareTeamTipShown()

    fun isTransferPoTipShown(): Flow<Boolean>
    suspend fun markTransferPoTipShown()
    suspend fun removeMarkTransferPoTipShown()

    /**
     * A single read rather than a Flow, so the caller gets the flag as stored at that moment and
     * no later updates.
     */
    suspend fun isMyTeamFilterPopupShown(): Boolean
    suspend fun setMyTeamFilterPopupShown(shown: Boolean)
    suspend fun removeMyTeamFilterPopupShown()

    val seasonRecapCardShown: Flow<Boolean?>
    suspend fun setSeasonRecapShown(shown: Boolean)
    suspend fun removeSeasonRecap()

    /** True while [gameVersion] differs from the version last stored, or none is stored. */
    fun isAppVersionChanged(gameVersion: String): Flow<Boolean?>

    /**
     * The flow's type is non-null, so an implementation needs a value to send even when nothing is
     * stored; LeagueShareAchievement's defaults give one with no guid and both counts at 0.
     */
    fun getLeagueShareAchievement(): Flow<LeagueShareAchievement>
    suspend fun setLeagueShareAchievement(leagueShareAchievement: LeagueShareAchievement)
    suspend fun removeLeagueShareAchievement()

    /**
     * True once: the first time the player list is opened without the kits message having been
     * shown, which this then records.
     */
    suspend fun shouldShowKitMissingMessage(): Boolean {
        // When the flag already reads true, nothing is written and false comes back; only a call
        // that finds it false goes on to set it.
        if (isKitsMessagePopupShown.first()) return false
        setKitsMessagePopupShown(true)
        return true
    }

    /** Whether live scores are coming in for a match being played. */
    suspend fun returnLiveScoringAvailabilityStatus(): Boolean =
        livePlayerPoint.first()?.scores?.isNotEmpty() == true

    /**
     * Written through setNotificationPopupShown, this keeps the shown flag together with the guid
     * of the user it was recorded for.
     */
    class NotificationPopupUserData(
        val userGuid: String,
        val isShown: Boolean,
    )

    /**
     * Whether the user [guid] has copied (1) and shared (1) a league code.
     */
    data class LeagueShareAchievement(
        val guid: String? = null,
        val copied: Int = 0,
        val shared: Int = 0
    )
}
