/*
 * Declares the builders for every URL the fantasy app requests, each returning the address as a
 * String. Methods with parameters take the ids, paging values or language that pick out the
 * resource, while parameterless ones return a fixed endpoint. Leaderboard lookups take parameter
 * objects instead of loose strings, and the two public leaderboard methods share one parameter
 * type. Nothing here keeps state or needs calls in a set order, so any implementation can be
 * swapped in behind this interface.
 */
package com.bradara.calmetra.uclfantasy.business

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams

interface EndpointManager {

    fun getCreateLeagueUrl(): String

    /**
     * Needs both the tour id and the user, unlike the public league URL, which takes only the tour
     * id.
     */
    fun getPrivateLeagueUrl(tourId: String, user: String): String

    /**
     * All leaderboard filter values arrive in one object, so adding a filter changes that class,
     * not this signature.
     */
    fun getPrivateLeaderboardUrl(privateLeaderboardParam: PrivateLeaderboardParam): String

    fun getPublicLeagueUrl(tourId: String): String

    fun getFixturesUrl(): String

    fun getLiveScoringUrl(matchDayId: String): String

    fun getTeamsUrl(): String

    fun getCompositionUrl(): String

    fun getConfigUrl(): String

    fun getAllNewJoineeLeagueUrl(): String

    fun getLeagueCodeAchievementUrl(): String

    fun getJoinLeagueUrl(): String

    fun getEveryTeamUrl(): String

    fun getDeleteLeagueUrl(): String

    fun getUpdateLeagueNameUrl(): String

    fun getUpdateTeamNameUrl(): String

    fun getReActivateLeagueUrl(): String

    fun getUpdateFavTeamUrl(): String

    /**
     * Takes the same three ids, in the same order, as the other-user team URL and the share-team
     * URL before its card type.
     */
    fun getUserTeamUrl(userId: String, seasonId: String, gameDayId: String): String

    fun getTransferSummaryUrl(userId: String, gamedayId: String): String

    fun getOtherUserTeamUrl(userId: String, seasonId: String, gameDayId: String): String

    fun getPublicLeaderboardUrl(params: PublicLeaderBoardParams): String

    /**
     * Uses the same parameter type as the public leaderboard URL, so one params value can build
     * either address.
     */
    fun getPublicRankLeaderboardUrl(params: PublicLeaderBoardParams): String

    fun getShareTeamUrl(userId: String, seasonId: String, gameDayId: String, cardType: String): String

    fun getPlayersUrl(type: String): String

    fun getNewJoineeUrl(leagueId: String, seasonId: String): String

    fun getOtherUserGameDayUrl(userId: String): String

    fun getCreateTeamUrl(): String

    fun getValidateTeamNameUrl(): String

    fun getLoginUrl(): String

    fun getDeletePrevSeasonLeagueUrl(): String

    fun getDeletePrevSeasonMemberDeleteUrl(): String

    fun getConstraintsUrl(): String

    fun getSaveSubstitutionUrl(): String

    fun getSaveBoosterUrl(): String

    fun getPointSummaryUrl(seasonId: String, gameDayId: String): String

    fun getUserGameDaysUrl(): String

    fun getSaveTransferUrl(): String

    fun getSeasonStatsUrl(): String

    fun getSeasonRecap(seasonId: String): String

    fun getMatchDetailsUrl(matchId: String): String

    fun getPlayerOfTheMatchListUrl(matchId: String): String

    fun getDomesticFormDetailUrl(leagueId: String): String

    fun getPlayerPopupDetailUrl(playerId: String): String

    /**
     * Paging values are plain Ints with no range enforced by this signature.
     */
    fun getLeagueMembersUrl(leagueUuId: String, page: Int, pageSize: Int): String

    /**
     * The excluded member is an Int id, while the league id is a String.
     */
    fun getPrivateLeagueDetailsUrl(leagueId: String, excludedMemberId: Int): String

    fun getTranslationsUrl(): String

    fun getLeaveLeagueUrl(): String

    fun getLivePlayerPointUrl(): String

    fun getMakeCaptainUrl(): String

    fun getLeagueShareGraphicUrl(leagueId: String): String

    /**
     * Only the league uuid is nullable, so callers may build a gamer card URL without a league but
     * must always pass user, season and language.
     */
    fun getGamerCardUrl(userId: String, steasonId: String, leagueUuid: String?, language: String): String

    fun getFeatureCardConfigUrl(): String

    fun getFeatureCardMixedApiUrl(): String

    fun getFeatureCardDetailsUrl(leagueId: String, language: String): String

    fun getFeatureCardTranslationsUrl(): String

    fun getSuspendUserUrl(): String

    fun getUnSuspendUserUrl(): String

    fun getMixedApiUrl(): String

    fun getFeatureCardLivePlayerPoints(): String

    fun getReJoinLeagueUrl(): String
}
