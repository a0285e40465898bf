/*
 * Holds one configuration payload as a single Room entity that Gson fills straight from JSON. Each
 * constructor parameter is bound to a JSON key through its @SerializedName string, so the Kotlin
 * property name can differ from the key, for example SubstogglerValues to subsTogglerValues or
 * errorStatuses to postErrorStatusEntity. Nested values are kept as their own entity types, lists
 * or string maps. Almost every property is nullable and private; only a few, such as id, offset,
 * adBanner and poRoundMDs, can be read from outside. The toString override is the only code in
 * this class that reads the private properties.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

@Entity
data class ConfigEntity(

    @SerializedName("competitionClientId")
    private val competitionClientId: Int?,

    @SerializedName("END_POINT_TEAM_IMAGE")
    private val eNDPOINTTEAMIMAGE: String?,

    @SerializedName("fixturesUrl")
    private val fixturesUrl: String?,

    @SerializedName("ImgVersions")
    private val imgVersions: ImgVersionsEntity?,

    @SerializedName("transUrl")
    private val transUrl: String?,


    @SerializedName("tutorialCarousel")
    private val tutorialCarousel: TutorialCarouselEntity?,

    @SerializedName("TOUR_ID")
    private val tOURID: Int?,

    @SerializedName("popupStatsUrl")
    private val popupStatsUrl: String?,

    @SerializedName("playerUrl") private
    val playerUrl: String?,

    @SerializedName("gkJerseyImgUrl")
    private val gkJerseyImgUrl: String?,

    @SerializedName("playerJerseyImgUrl")
    private val playerJerseyImgUrl: String?,

    @SerializedName("END_POINT_PLAYER_IMAGE")
    private val eNDPOINTPLAYERIMAGE: String?,


    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    private val eNDPOINTPLAYERPOPUPIMAGE: String?,
    @SerializedName("constraintsUrl")
    private val constraintsUrl: String?,

    @SerializedName("compositionUrl")
    private val compositionUrl: String?,
    @SerializedName("togglerValues")
    private val togglerValues: List<TogglerValueEntity>?,

    @SerializedName("SubstogglerValues")
    private val subsTogglerValues: List<TogglerValueEntity>?,

    @SerializedName("defaultSortBy")
    private val defaultSortBy: String?,

    @SerializedName("noLeagueOverviewCardImg")
    private val noLeagueOverviewCardImg: String?,

    @SerializedName("defaultSortAscending")
    private val defaultSortAscending: Boolean?,

    @SerializedName("sortByArr")
    private val sortByArr: List<String>?,

    @SerializedName("recommendation")
    private val recommendation: List<RecommendationEntity>?,

    @SerializedName("teamsUrl")
    private val teamsUrl: String?,

    @SerializedName("loginUrl")
    private val loginUrl: String?,

    @SerializedName("GAMEPLAY_BASE_URL")
    private val gameplayBaseUrl: String?,

    @SerializedName("GAMEPLAY_USER_BASE_URL")
    private val gameplayUserBaseUrl: String?,

    @SerializedName("PLATFORM_ID_IOS")
    private val platformIdIos: Int?,

    @SerializedName("PLATFORM_ID_ANDROID")
    private val platformIdAndroid: Int?,

    @SerializedName("MAX_FORMATION_COMP_ID")
    private val maxFormationCompId: Int?,

    @SerializedName("mixedUrl")
    private val mixedUrl: String?,

    @SerializedName("HeartbeatInterval")
    private val heartbeatInterval: Int?,

    @SerializedName("matchScoring")
    private val matchScoring: String?,

    @SerializedName("gamercardUrl")
    private val gamercardUrl: String?,

    @SerializedName("validateTeamNameUrl")
    private val validateTeamNameUrl: String?,

    @SerializedName("LEAGUES_BASE_URL")
    private val leaguesBaseUrl: String?,

    @SerializedName("playerScoring")
    private val playerScoring: String?,

    @SerializedName("privateLeague")
    private val privateLeague: String?,

    @SerializedName("publicLeague")
    private val publicLeague: String?,

    @SerializedName("homeCards")
    private val homeCards: HomeCardsEntity?,

    @SerializedName("matchDetailsUrl")
    private val matchDetailsUrl: String?,

    @SerializedName("LEADERBOARD_BASE_URL")
    private val leaderboardBaseUrl: String?,

    @SerializedName("publicOverallSelf")
    private val publicOverallSelf: String?,

    @SerializedName("publicOverallRank")
    private val publicOverallRank: String?,

    @SerializedName("publicCountrySelf")
    private val publicCountrySelf: String?,

    @SerializedName("publicCountryRank")
    private val publicCountryRank: String?,

    @SerializedName("publicClubSelf")
    private val publicClubSelf: String?,

    @SerializedName("publicClubRank")
    private val publicClubRank: String?,

    @SerializedName("publicKnockoutSelf")
    private val publicKnockoutSelf: String?,

    @SerializedName("publicKnockoutRank")
    private val publicKnockoutRank: String?,

    @SerializedName("offset")
    val offset: Int?,

    @SerializedName("errorStatuses")
    val postErrorStatusEntity: PostErrorStatusEntity?,

    @SerializedName("dismissibleCards")
    private val dismissibleCards: List<DismissibleCardE>?,

    @SerializedName("minJoinLength")
    private val minJoinLength: Int?,

    @SerializedName("leagueBaseUrl")
    private val leagueBaseUrl: String?,

    @SerializedName("knockoutMDID")
    val knockoutMDID: Int?,

    @SerializedName("leagueReactivate")
    private val leagueReactivate: String?,

    @SerializedName("prevSeasonDelete")
    private val prevSeasonDelete: String?,

    @SerializedName("reJoinLeague")
    private val reJoinLeague: String?,

    @SerializedName("prevSeasonMemberDelete")
    private val prevSeasonMemberDelete: String?,

    @SerializedName("imageBaseUrl")
    private val imageBaseUrl: String?,

    @SerializedName("howToScore")
    private val howToScore: HowToScoreE?,

    @SerializedName("goalTimeoutSec")
    private val goalTimeoutSec: Int?,

    @SerializedName("statsKeys")
    private val statsKeys: List<String>?,

    @SerializedName("subsDefaultToggler")
    private val subsDefaultToggler: Int?,

    @SerializedName("pickYourPlayersDefaultToggler")
    private val pickYourPlayersDefaultToggler: Int?,

    @SerializedName("pickYourStartingElevenDefaultToggler")
    private val pickYourStartingElevenDefaultToggler: Int?,

    @SerializedName("pickYourCaptainDefaultToggler")
    private val pickYourCaptainDefaultToggler: Int?,

    @SerializedName("pickYourSaveTeamDefaultToggler")
    private val pickYourSaveTeamDefaultToggler: Int?,

    @SerializedName("transferDefaultToggler")
    private val transferDefaultToggler: Int?,
    @SerializedName("settingBaseUrl")
    private val settingBaseUrl: String?,
    @SerializedName("teamNameUpdateUrl")
    private val teamNameUpdateUrl: String?,
    @SerializedName("adBanner")
    val adBanner: Map<String, String>?,
    @SerializedName("pitchSponsorImageUrl")
    private val pitchSponsorImageUrl: String?,
    @SerializedName("fetchTeamsUrl")
    private val fetchTeamsUrl: String?,
    @SerializedName("trackConstant")
    private val trackConstant: Map<String, Map<String, String>>?,
    @SerializedName("trackingKeys")
    private val trackingKeys: Map<String, Map<String, String>>?,
    @SerializedName("cardConstants")
    private val cardConstants: Map<String, Map<String, String>>?,
    @SerializedName("brand")
    private val brand: String?,
    @SerializedName("list")
    val list: String?,
    @SerializedName("index")
    private val index: Int?,

    @SerializedName("rulesArticleIds")
    private val rulesArticleIds: Map<String, String>?,
    @SerializedName("rulesUrl")
    private val rulesUrl: String?,

    @SerializedName("transferFilterColumn")
    private val transferFilterColumn: List<TransferFilterColumnE>?,

    @SerializedName("preTourTransferFilterColumn")
    private val preTourTransferFilterColumn: List<TransferFilterColumnE>?,

    @SerializedName("showPlayerKitsMsg")
    private val showPlayerKitsMsg: Int?,

    @SerializedName("uclRedirectUrl")
    private val uclRedirectUrl: String?,

    @SerializedName("showShareTeam")
    private val showShareTeam: Boolean?,
    @SerializedName("shareTeamUrl")
    private val shareTeamUrl: String?,
    @SerializedName("shareDefaultAspectRatio")
    private val shareDefaultAspectRatio: String?,
    @SerializedName("unlimitedTransferMDs")
    private val unlimitedTransferMDs: List<Int>?,
    @SerializedName("maintenance")
    private val maintenance: List<MaintenanceE?>?,
    @SerializedName("feedUrl")
    private val feedUrl: String?,
    @SerializedName("domesticFormUrl")
    private val domesticFormUrl: String?,
    @SerializedName("partners")
    private val partners: String?,
    @SerializedName("domesticArticleUrl")
    private val domesticArticleUrl: String?,
    @SerializedName("topScorerUrl")
    private val topScorerUrl: String?,
    @SerializedName("eotStatsCards")
    private val eotStatsCards: List<String?>?,
    @SerializedName("showDomesticFormInPlayer")
    private val showDomesticFormInPlayer: Boolean?,
    @SerializedName("playerOfTheMatchURL")
    private val playerOfTheMatchURL: String?,
    @SerializedName("filterTogglerDefault")
    private val filterTogglerDefault: Int?,
    @SerializedName("filterTogglerValues")
    private val filterTogglerValues: List<FilterToggleE>?,
    @SerializedName("matchBuildUpUrl")
    private val matchBuildUpUrl: String?,
    @SerializedName("matchLineUpUrl")
    private val matchLineUpUrl: String?,
    @SerializedName("showAggregateOrPenalty")
    private val showAggregateOrPenalty: Boolean?,
    @SerializedName("showMyTeamFilterPopup")
    private val showMyTeamFilterPopup: Boolean?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("eotSlider")
    val eotSlider: List<EotSliderE>?,
    @SerializedName("dreamTeamUrl")
    private val dreamTeamUrl: String?,
    @SerializedName("dreamTeamImg")
    val dreamTeamImg: String?,
    @SerializedName("eosTeamUrl")
    private val eosTeamUrl: String?,
    @SerializedName("eosTeamImg")
    val eosTeamImg: String?,
    @SerializedName("eosImageId")
    val eosImageId: Int?,
    @SerializedName("page1loadMoreCount")
    private val page1loadMoreCount: Int?,

    @SerializedName("page2loadMoreCount")
    private val page2loadMoreCount: Int?,

    @SerializedName("loadMoreCountSetting")
    private val loadMoreCountSetting: Int?,

    @SerializedName("showDreamTeam")
    private val showDreamTeam: Boolean?,

    @SerializedName("eotHeaderImg")
    private val eotHeaderImg: String?,

    @SerializedName("seasonStatsTracking")
    private val seasonStatsTracking: Map<String, SeasonStatsTrackingE>?,
    @SerializedName("maintenanceAndroid")
    private val maintenanceAndroid: MaintenanceAndroidE?,
    @SerializedName("comingSoonMaintenance")
    private val comingSoonMaintenance: Boolean?,
    @SerializedName("maintenanceImageUrl")
    private val maintenanceImageUrl: String?,
    @SerializedName("tryOnWebUrl")
    private val tryOnWebUrl: String?,
    @SerializedName("editorialRulesArticleId")
    private val editorialRulesArticleId: String?,
    @SerializedName("editorialCarouselId")
    private val editorialCarouselId: String?,
    @SerializedName("uefaBaseUrl")
    private val uefaBaseUrl: Map<String, String>?,
    @SerializedName("matchBuildUpPath")
    private val matchBuildUpPath: String?,
    @SerializedName("matchLineUpPath")
    private val matchLineUpPath: String?,
    @SerializedName("standingColumns")
    private val standingColumns: StandingColumnsE?,
    @SerializedName("privateLeagueCompareButtonEnabled")
    private val privateLeagueCompareButtonEnabled: Boolean?,
    @SerializedName("publicLeagueCompareButtonEnabled")
    private val publicLeagueCompareButtonEnabled: Boolean?,
    @SerializedName("minMemberInDetailPrivateLeague")
    private val minMemberInDetailPrivateLeague: Int?,
    @SerializedName("maxMemberInDetailPrivateLeague")
    private val maxMemberInDetailPrivateLeague: Int?,
    @SerializedName("otherUserCompareStats")
    private val otherUserCompareStats: Map<String, List<String>>?,
    @SerializedName("isShowPrivateLeagueDetailPage")
    private val isShowPrivateLeagueDetailPage: Boolean?,
    @SerializedName("privateLeagueDetailPage")
    private val privateLeagueDetailPage: List<String>?,
    @SerializedName("mdStatCards")
    private val mdStatCards: List<String>?,
    @SerializedName("overallStatCards")
    private val overallStatCards: List<String>?,
    @SerializedName("mdTrackingKey")
    private val mdTrackingKey: Map<String, String>?,
    @SerializedName("isAllPrivateLeagueCollapsed")
    private val isAllPrivateLeagueCollapsed: Boolean?,
    @SerializedName("leagueShareGraphicUrl")
    private val leagueShareGraphicUrl: String?,
    @SerializedName("hakLeague")
    private val hakLeague: String?,
    @SerializedName("showThisSeasonCardInPlayerPopup")
    private val showThisSeasonCardInPlayerPopup: Boolean?,
    @SerializedName("leagueNewJoineeMemberListUrl")
    private val leagueNewJoineeMemberListUrl: String?,
    @SerializedName("newJoineeLeaguesUrl")
    private val newJoineeLeaguesUrl: String?,
    @SerializedName("privateLeagueStatsUrl")
    private val privateLeagueStatsUrl: String?,
    @SerializedName("useDefaultShareLoadUrl")
    private val useDefaultShareLoadUrl: Boolean?,
    @SerializedName("useBusterForNewlyJoinedLeagueApi")
    private val useBusterForNewlyJoinedLeagueApi: Boolean?,
    @SerializedName("leagueAchievementPath")
    private val leagueAchievementPath: String?,
    @SerializedName("isAchievementEnabled")
    private val isAchievementEnabled: Boolean?,
    @SerializedName("optimizeLeaderboardApiCallHit")
    private val optimizeLeaderboardApiCallHit: Boolean?,
    @SerializedName("optimizeBusterChanges")
    private val optimizeBusterChanges: Boolean?,
    @SerializedName("isHomeAwayTeamEnable")
    private val isHomeAwayTeamEnable: Boolean?,
    @SerializedName("newFormatArticleVisibilityEnable")
    val newFormatArticleLinkVisible: Boolean?,
    @SerializedName("newFormatArticleIds")
    val newFormatArticleIds: Map<String, String>?,
    @SerializedName("potsColor")
    val potsColor: Map<String, String>?,
    @SerializedName("playerPopupShowTBCFixture")
    val playerPopupShowTBCFixture: Map<String, Boolean>?,
    @SerializedName("teamsShortCode")
    val teamsShortCode: Map<String, String>?,
    @SerializedName("useClearUserLogicInInitGame")
    val useClearUserLogicInInitGame: Boolean?,
    @SerializedName("leaderBoardPhaseLastMdId")
    val leaderBoardPhaseLastMdId: Int?,
    @SerializedName("poRoundMDs")
    val poRoundMDs: List<Int?>?,
    @SerializedName("placeHolderPlayerJerseyImgUrl")
    val placeHolderPlayerJerseyImgUrl: String?,
    ){

    // Replaces the data class's generated toString with the same ClassName(name=value, ...) shape,
    // listing every constructor property in declaration order. It prints the Kotlin property
    // names, not the JSON keys, so logged output cannot be matched back to the feed key by key.
    // One example is postErrorStatusEntity, which comes from errorStatuses. Because the list is
    // written out by hand, a new constructor parameter will not appear here until it is added to
    // the string as well.
    override fun toString(): String {
        // Each $name template calls toString on the value, so null shows as null and nested
        // entities, lists and maps print through their own toString. With competitionClientId 5
        // and everything else null except id 1, the output begins
        // ConfigEntity(competitionClientId=5, eNDPOINTTEAMIMAGE=null, and further on contains
        // id=1.
        return "ConfigEntity(competitionClientId=$competitionClientId, eNDPOINTTEAMIMAGE=$eNDPOINTTEAMIMAGE, fixturesUrl=$fixturesUrl, imgVersions=$imgVersions, transUrl=$transUrl, tutorialCarousel=$tutorialCarousel, tOURID=$tOURID, popupStatsUrl=$popupStatsUrl, playerUrl=$playerUrl, gkJerseyImgUrl=$gkJerseyImgUrl, playerJerseyImgUrl=$playerJerseyImgUrl, eNDPOINTPLAYERIMAGE=$eNDPOINTPLAYERIMAGE, eNDPOINTPLAYERPOPUPIMAGE=$eNDPOINTPLAYERPOPUPIMAGE, constraintsUrl=$constraintsUrl, compositionUrl=$compositionUrl, togglerValues=$togglerValues, subsTogglerValues=$subsTogglerValues, defaultSortBy=$defaultSortBy, noLeagueOverviewCardImg=$noLeagueOverviewCardImg, defaultSortAscending=$defaultSortAscending, sortByArr=$sortByArr, recommendation=$recommendation, teamsUrl=$teamsUrl, loginUrl=$loginUrl, gameplayBaseUrl=$gameplayBaseUrl, gameplayUserBaseUrl=$gameplayUserBaseUrl, platformIdIos=$platformIdIos, platformIdAndroid=$platformIdAndroid, maxFormationCompId=$maxFormationCompId, mixedUrl=$mixedUrl, heartbeatInterval=$heartbeatInterval, matchScoring=$matchScoring, gamercardUrl=$gamercardUrl, validateTeamNameUrl=$validateTeamNameUrl, leaguesBaseUrl=$leaguesBaseUrl, playerScoring=$playerScoring, privateLeague=$privateLeague, publicLeague=$publicLeague, homeCards=$homeCards, matchDetailsUrl=$matchDetailsUrl, leaderboardBaseUrl=$leaderboardBaseUrl, publicOverallSelf=$publicOverallSelf, publicOverallRank=$publicOverallRank, publicCountrySelf=$publicCountrySelf, publicCountryRank=$publicCountryRank, publicClubSelf=$publicClubSelf, publicClubRank=$publicClubRank, publicKnockoutSelf=$publicKnockoutSelf, publicKnockoutRank=$publicKnockoutRank, offset=$offset, postErrorStatusEntity=$postErrorStatusEntity, dismissibleCards=$dismissibleCards, minJoinLength=$minJoinLength, leagueBaseUrl=$leagueBaseUrl, knockoutMDID=$knockoutMDID, leagueReactivate=$leagueReactivate, prevSeasonDelete=$prevSeasonDelete, reJoinLeague=$reJoinLeague, prevSeasonMemberDelete=$prevSeasonMemberDelete, imageBaseUrl=$imageBaseUrl, howToScore=$howToScore, goalTimeoutSec=$goalTimeoutSec, statsKeys=$statsKeys, subsDefaultToggler=$subsDefaultToggler, pickYourPlayersDefaultToggler=$pickYourPlayersDefaultToggler, pickYourStartingElevenDefaultToggler=$pickYourStartingElevenDefaultToggler, pickYourCaptainDefaultToggler=$pickYourCaptainDefaultToggler, pickYourSaveTeamDefaultToggler=$pickYourSaveTeamDefaultToggler, transferDefaultToggler=$transferDefaultToggler, settingBaseUrl=$settingBaseUrl, teamNameUpdateUrl=$teamNameUpdateUrl, adBanner=$adBanner, pitchSponsorImageUrl=$pitchSponsorImageUrl, fetchTeamsUrl=$fetchTeamsUrl, trackConstant=$trackConstant, trackingKeys=$trackingKeys, cardConstants=$cardConstants, brand=$brand, list=$list, index=$index, rulesArticleIds=$rulesArticleIds, rulesUrl=$rulesUrl, transferFilterColumn=$transferFilterColumn, preTourTransferFilterColumn=$preTourTransferFilterColumn, showPlayerKitsMsg=$showPlayerKitsMsg, uclRedirectUrl=$uclRedirectUrl, showShareTeam=$showShareTeam, shareTeamUrl=$shareTeamUrl, shareDefaultAspectRatio=$shareDefaultAspectRatio, unlimitedTransferMDs=$unlimitedTransferMDs, maintenance=$maintenance, feedUrl=$feedUrl, domesticFormUrl=$domesticFormUrl, partners=$partners, domesticArticleUrl=$domesticArticleUrl, topScorerUrl=$topScorerUrl, eotStatsCards=$eotStatsCards, showDomesticFormInPlayer=$showDomesticFormInPlayer, playerOfTheMatchURL=$playerOfTheMatchURL, filterTogglerDefault=$filterTogglerDefault, filterTogglerValues=$filterTogglerValues, matchBuildUpUrl=$matchBuildUpUrl, matchLineUpUrl=$matchLineUpUrl, showAggregateOrPenalty=$showAggregateOrPenalty, showMyTeamFilterPopup=$showMyTeamFilterPopup, id=$id, eotSlider=$eotSlider, dreamTeamUrl=$dreamTeamUrl, dreamTeamImg=$dreamTeamImg, eosTeamUrl=$eosTeamUrl, eosTeamImg=$eosTeamImg, eosImageId=$eosImageId, page1loadMoreCount=$page1loadMoreCount, page2loadMoreCount=$page2loadMoreCount, loadMoreCountSetting=$loadMoreCountSetting, showDreamTeam=$showDreamTeam, eotHeaderImg=$eotHeaderImg, seasonStatsTracking=$seasonStatsTracking, maintenanceAndroid=$maintenanceAndroid, comingSoonMaintenance=$comingSoonMaintenance, maintenanceImageUrl=$maintenanceImageUrl, tryOnWebUrl=$tryOnWebUrl, editorialRulesArticleId=$editorialRulesArticleId, editorialCarouselId=$editorialCarouselId, uefaBaseUrl=$uefaBaseUrl, matchBuildUpPath=$matchBuildUpPath, matchLineUpPath=$matchLineUpPath, standingColumns=$standingColumns, privateLeagueCompareButtonEnabled=$privateLeagueCompareButtonEnabled, publicLeagueCompareButtonEnabled=$publicLeagueCompareButtonEnabled, minMemberInDetailPrivateLeague=$minMemberInDetailPrivateLeague, maxMemberInDetailPrivateLeague=$maxMemberInDetailPrivateLeague, otherUserCompareStats=$otherUserCompareStats, isShowPrivateLeagueDetailPage=$isShowPrivateLeagueDetailPage, privateLeagueDetailPage=$privateLeagueDetailPage, mdStatCards=$mdStatCards, overallStatCards=$overallStatCards, mdTrackingKey=$mdTrackingKey, isAllPrivateLeagueCollapsed=$isAllPrivateLeagueCollapsed, leagueShareGraphicUrl=$leagueShareGraphicUrl, hakLeague=$hakLeague, showThisSeasonCardInPlayerPopup=$showThisSeasonCardInPlayerPopup, leagueNewJoineeMemberListUrl=$leagueNewJoineeMemberListUrl, newJoineeLeaguesUrl=$newJoineeLeaguesUrl, privateLeagueStatsUrl=$privateLeagueStatsUrl, useDefaultShareLoadUrl=$useDefaultShareLoadUrl, useBusterForNewlyJoinedLeagueApi=$useBusterForNewlyJoinedLeagueApi, leagueAchievementPath=$leagueAchievementPath, isAchievementEnabled=$isAchievementEnabled, optimizeLeaderboardApiCallHit=$optimizeLeaderboardApiCallHit, optimizeBusterChanges=$optimizeBusterChanges, isHomeAwayTeamEnable=$isHomeAwayTeamEnable, newFormatArticleLinkVisible=$newFormatArticleLinkVisible, newFormatArticleIds=$newFormatArticleIds, potsColor=$potsColor, playerPopupShowTBCFixture=$playerPopupShowTBCFixture, teamsShortCode=$teamsShortCode, useClearUserLogicInInitGame=$useClearUserLogicInInitGame, leaderBoardPhaseLastMdId=$leaderBoardPhaseLastMdId, poRoundMDs=$poRoundMDs, placeHolderPlayerJerseyImgUrl=$placeHolderPlayerJerseyImgUrl)"
    }
}
