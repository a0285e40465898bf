package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

@Entity
class ConfigEntity(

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

    @SerializedName("playerUrl")
    private val playerUrl: String?,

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
    private val offset: Int?,

    @SerializedName("postErrorStatus")
    private val postErrorStatusEntity: PostErrorStatusEntity?,

    @SerializedName("dismissibleCards")
    private val dismissibleCards : List<DismissibleCardE>?,

    @SerializedName("minJoinCodeLength")
    private val minJoinLength: Int?,

    @SerializedName("LEAGUE_BASE_URL")
    private val leagueBaseUrl: String?,

    @SerializedName("knockoutMDID")
    private val knockoutMDID: Int?,

    @SerializedName("leagueReactivate")
    private val leagueReactivate: String?,

    @SerializedName("prevSeasonDelete")
    private val prevSeasonDelete: String?,

    @SerializedName("reJoinLeague")
    private val reJoinLeague: String?,

    @SerializedName("prevSeasonMemberDelete")
    private val prevSeasonMemberDelete: String?,

    @SerializedName("IMAGE_BASE_URL")
    private val imageBaseUrl: String?,

    @SerializedName("howToScore")
    private val howToScore: HowToScoreE?,

    @SerializedName("goalTimeoutSec")
    private val goalTimeoutSec: Int?,

    @SerializedName("statsKeys")
    private val statsKeys: List<String>?,

    @SerializedName("SubsDefaultToggler")
    private val subsDefaultToggler: Int?,

    @SerializedName("pickYourPlayersDefaultToggler")
    private val pickYourPlayersDefaultToggler: Int?,

    @SerializedName("pickYourStartingElevenDefaultToggler")
    private val pickYourStartingElevenDefaultToggler: Int?,

    @SerializedName("pickYourCaptainDefaultToggler")
    private val pickYourCaptainDefaultToggler: Int?,

    @SerializedName("TransferDefaultToggler")
    private val transferDefaultToggler: Int?,

    @SerializedName("SETTINGS_BASE_URL")
    private val settingBaseUrl: String?,

    @SerializedName("teamNameUpdateURL")
    private val teamNameUpdateUrl: String?,

    @SerializedName("adbanner")
    private val adBanner: Map<String, String>?,

    @SerializedName("pitch_sponsor_image_url")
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
    private val list: String?,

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

    @SerializedName("newOnboardFlow_android")
    private val newOnboardFlowAndroid: Boolean?,

    @SerializedName("shareTeamUrl")
    private val shareTeamUrl: String?,

    @SerializedName("shareDefaultAspectRatio")
    private val shareDefaultAspectRatio: String?,

    @SerializedName("unlimitedTransferMDs")
    private val unlimitedTransferMDs: List<Int>?,

    @SerializedName("android_maintenance_pages")
    private val maintenance: List<MaintenanceE>?,

    @SerializedName("FEED_BASE_URL")
    private val feedUrl: String?,

    @SerializedName("domesticFormUrl")
    private val domesticFormUrl: String?,

    @SerializedName("partners")
    private val partners: String?,

    @SerializedName("domestic_article_url")
    private val domesticArticleUrl: String?,

    @SerializedName("topScorerUrl")
    private val topScorerUrl: String?,

    @SerializedName("EotStatsCards")
    private val eotStatsCards: List<String>?,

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

    @PrimaryKey private val id: Int,

    @SerializedName("EOTSlider")
    private val eotSlider: List<EotSliderE>?,

    @SerializedName("DREAM_TEAM_IMG")
    private val dreamTeamImg: String?,

    @SerializedName("EOSImageId")
    private val eosImageId: Int?,

    @SerializedName("page1loadMoreCount")
    private val page1loadMoreCount: Int?,

    @SerializedName("page2loadMoreCount")
    private val page2loadMoreCount: Int?,

    @SerializedName("loadMoreCountSetting")
    private val loadMoreCountSetting: Int?,

    @SerializedName("showDreamteam")
    private val showDreamTeam: Boolean?,

    @SerializedName("EOTHeaderImg")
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
    val otherUserCompareStats: Map<String, List<String>>?,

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

    @SerializedName("is_all_private_league_collapsed")
    private val isAllPrivateLeagueCollapsed: Boolean?,

    @SerializedName("leagueShareGraphicUrl")
    private val leagueShareGraphicUrl: String?,

    @SerializedName("hakleague")
    private val hakLeague: String?,

    @SerializedName("showThisSeasonCardInPlayerPopup")
    private val showThisSeasonCardInPlayerPopup: Boolean?,

    @SerializedName("newJoineeMemberListUrl")
    private val leagueNewJoineeMemberListUrl: String?,

    @SerializedName("newJoineeLeaguesUrl")
    private val newJoineeLeaguesUrl: String?,

    @SerializedName("privateLeagueStatsUrl")
    private val privateLeagueStatsUrl: String?,

    @SerializedName("useDefaultShareLoadUrl")
    private val useDefaultShareLoadUrl: Boolean?,

    @SerializedName("useNewJoineeBuster")
    private val useBusterForNewlyJoinedLeagueApi: Boolean?,

    @SerializedName("leagueShareAchievementPath")
    private val leagueAchievementPath: String?,

    @SerializedName("isAchievementEnabled")
    private val isAchievementEnabled: Boolean?,

    @SerializedName("optimizeLeaderboardApiCallHit")
    private val optimizeLeaderboardApiCallHit: Boolean?,

    @SerializedName("optimizeBusterChanges")
    private val optimizeBusterChanges: Boolean?,

    @SerializedName("isHomeAwayTeamEnable")
    private val isHomeAwayTeamEnable: Boolean?,

    @SerializedName("newFormatArticleLinkVisible")
    private val newFormatArticleLinkVisible: Boolean?,

    @SerializedName("newFormatArticleIdsAndroid")
    private val newFormatArticleIds: Map<String, String>?,

    @SerializedName("pots_color")
    private val potsColor: Map<String, String>?,

    @SerializedName("playerPopupShowTBCFixture")
    private val playerPopupShowTBCFixture: Map<String, Boolean>?,

    @SerializedName("useClearUserLogicInInitGame")
    private val useClearUserLogicInInitGame: Boolean?,

    @SerializedName("playerInfoFixturePotsVisible")
    private val playerInfoFixturePotsVisible: Boolean?,

    // Also accepts the misspelled feed key as an alternate
    @SerializedName(value = "leaderBoardPhaseLastMdId",alternate = ["leadeboardPhaseLastMdId"])
    private val leaderBoardPhaseLastMdId: Int?,

    @SerializedName("PORoundMDs")
    private val poRoundMDs: List<Int>?,

    @SerializedName("idpArticleIdsAndroid")
    private val idpArticleIdsAndroid: String?,

    @SerializedName("seasonRecapTutorial")
    private var seasonRecapTutorial: SeasonRecapTutorial?,

    @SerializedName("placeHolderPlayerJerseyImgUrl")
    private val placeHolderPlayerJerseyImgUrl: String?,

    @SerializedName("enableEditorialCardAndroidUCL")
    private val enableEditorialCardAndroidUCL: Boolean?,

    @SerializedName("privateLeagueCodes")
    private val privateLeagueCodes: List<String>?,

    @SerializedName("privateLeagueLeaderboardFilter")
    private val privateLeagueLeaderboardFilter: Map<String, PrivateLeagueLeaderboardE>?

) {

   
    fun getHomeCards(): HomeCardsEntity? {
        return homeCards
    }

   
    // The return type widens the elements to nullable. Callers must null-check every entry as well
    // as the list. Gson can also place a null element here when the feed array contains null.
    fun getTogglerValues(): List<TogglerValueEntity?>? {
        return togglerValues
    }

  
    // The element type is widened to nullable for the same reason as getTogglerValues. This list
    // comes from the separate "SubstogglerValues" key.
    fun getSubsTogglerValues(): List<TogglerValueEntity?>? {
        return subsTogglerValues
    }

    
    fun getCompetitionClientId(): Int? {
        return competitionClientId
    }

  
    // Backed by the "END_POINT_TEAM_IMAGE" key.
    fun getENDPOINTTEAMIMAGE(): String? {
        return eNDPOINTTEAMIMAGE
    }

    
    fun getFixturesUrl(): String? {
        return fixturesUrl
    }

  
    // Backed by the "ImgVersions" key.
    fun getImgVersions(): ImgVersionsEntity? {
        return imgVersions
    }

    
    fun getTransUrl(): String? {
        return transUrl
    }

  
    fun getTutorialCarousel(): TutorialCarouselEntity? {
        return tutorialCarousel
    }

  
    // Backed by the "TOUR_ID" key.
    fun getTournamentId(): Int? {
        return tOURID
    }

    
    fun getPopupStatsUrl(): String? {
        return popupStatsUrl
    }

  
    fun getPlayerUrl(): String? {
        return playerUrl
    }

  
    fun getGkJerseyUrl(): String? {
        return gkJerseyImgUrl
    }

    
    fun getPlayerJerseyUrl(): String? {
        return playerJerseyImgUrl
    }

 
    // Backed by "END_POINT_PLAYER_IMAGE". The popup image uses its own key.
    fun getPlayerImageEndPoint(): String? {
        return eNDPOINTPLAYERIMAGE
    }

 
    // Backed by "END_POINT_PLAYER_POPUP_IMAGE".
    fun getPlayerPopupImageEndPoint(): String? {
        return eNDPOINTPLAYERPOPUPIMAGE
    }

   
    fun getConstraintUrl(): String? {
        return constraintsUrl
    }

  
    fun getCompositionUrl(): String? {
        return compositionUrl
    }

  
    fun getDefaultSortBy(): String? {
        return defaultSortBy
    }

 
    fun getSortByArr(): List<String>? {
        return sortByArr
    }
 
    fun getRecommendationList(): List<RecommendationEntity>? {
        return recommendation
    }
 
    fun getTeamUrl(): String? {
        return teamsUrl
    }
 
    fun getLoginUrl(): String? {
        return loginUrl
    }

  
    fun getGameplayBaseUrl(): String? {
        return gameplayBaseUrl
    }

   
    // Backed by the "GAMEPLAY_USER_BASE_URL" key.
    fun getUserGameplayUrl(): String? {
        return gameplayUserBaseUrl
    }

   
    fun getIOSPlatformId(): Int? {
        // Backed by "PLATFORM_ID_IOS". It is stored next to the Android id, so either can be read
        // on any platform.
        return platformIdIos
    }

 
    fun getAndroidPlatformId(): Int? {
        // Backed by "PLATFORM_ID_ANDROID".
        return platformIdAndroid
    }

  
    // Backed by the "MAX_FORMATION_COMP_ID" key.
    fun getMaxFormationId(): Int? {
        return maxFormationCompId
    }

 
    fun getMixedUrl(): String? {
        return mixedUrl
    }
 
    // Backed by the "HeartbeatInterval" key, passed through as received with no unit conversion.
    fun getHeartBeatInterval(): Int? {
        return heartbeatInterval
    }

 
    // Returns the "matchScoring" string, whatever URL form the feed gives it.
    fun getMatchScoringUrl(): String? {
        return matchScoring
    }

  
    fun getGamercardUrl(): String? {
        return gamercardUrl
    }

  
    // Backed by the "validateTeamNameUrl" key.
    fun getValidateUrl(): String? {
        return validateTeamNameUrl
    }

   
    // Backed by "LEAGUES_BASE_URL", which is a separate key from "LEAGUE_BASE_URL".
    fun getLeaguesBaseUrl(): String? {
        return leaguesBaseUrl
    }

  
    fun getPlayerScoring(): String? {
        return playerScoring
    }

  
    fun getPrivateLeagueUrl(): String? {
        return privateLeague
    }

  
    fun getPublicLeagueUrl(): String? {
        return publicLeague
    }
 
    fun getMathDetailsUrl(): String? {
        return matchDetailsUrl
    }

 
    fun getLeaderBoardBaseUrl(): String? {
        return leaderboardBaseUrl
    }
 
    fun getPublicOverallSelfUrl(): String? {
        return publicOverallSelf
    }

  
    fun getPublicOverallRankUrl(): String? {
        return publicOverallRank
    }

 
    fun getPublicCountrySelfUrl(): String? {
        return publicCountrySelf
    }

   
    fun getPublicCountryRankUrl(): String? {
        return publicCountryRank
    }

   
    fun getPublicClubSelfUrl(): String? {
        return publicClubSelf
    }

  
    fun getPublicClubRankUrl(): String? {
        return publicClubRank
    }

   
    fun getPublicKnockoutSelfUrl(): String? {
        return publicKnockoutSelf
    }

  
    fun getPublicKnockoutRankUrl(): String? {
        return publicKnockoutRank
    }

 
    fun getOffset(): Int? {
        return offset
    }

   
    fun getPostErrorStatus(): PostErrorStatusEntity? {
        // Backed by the "postErrorStatus" key.
        return postErrorStatusEntity
    }

  
    fun getDismissibleCards() : List<DismissibleCardE>?{
        return dismissibleCards
    }

 
    // Backed by "LEAGUE_BASE_URL", which is a separate key from "LEAGUES_BASE_URL" read by
    // getLeaguesBaseUrl.
    fun getLeagueBaseUrl(): String? {
        return leagueBaseUrl
    }

 
    // Backed by the "minJoinCodeLength" key.
    fun getMinJoinLength(): Int? {
        return minJoinLength
    }

 
    fun getKnockoutMDID(): Int? {
        return knockoutMDID
    }

  
    fun getLeagueReactivateUrl(): String? {
        return leagueReactivate
    }

   
    fun getPrevSeasonDeleteUrl(): String? {
        return prevSeasonDelete
    }

 
    fun getReJoinLeagueUrl(): String? {
        return reJoinLeague
    }

  
    fun getPrevSeasonMemberDeleteUrl(): String? {
        return prevSeasonMemberDelete
    }

 
    fun getImageBaseUrl(): String? {
        return imageBaseUrl
    }

    
    fun getHowToScore(): HowToScoreE? {
        return howToScore
    }

 
    // Passed through as received with no unit conversion.
    fun getGoalTimeoutSec(): Int? {
        return goalTimeoutSec
    }

    
    // The element type is widened to nullable, so each key must be null-checked before use.
    fun getStatsKey(): List<String?>? {
        return statsKeys
    }

   
    // Backed by the "SubsDefaultToggler" key.
    fun getSubsDefaultToggler(): Int? {
        return subsDefaultToggler
    }

    fun getPickYourPlayersDefaultToggler(): Int? {
        return pickYourPlayersDefaultToggler
    }

  
    fun getPickYourStartingElevenDefaultToggler(): Int? {
        return pickYourStartingElevenDefaultToggler
    }

   
    fun getPickYourCaptainDefaultToggler(): Int? {
        return pickYourCaptainDefaultToggler
    }

    
    // Backed by the "TransferDefaultToggler" key.
    fun getTransferDefaultToggler(): Int? {
        return transferDefaultToggler
    }

  
    // Backed by the "SETTINGS_BASE_URL" key.
    fun getSettingsBaseUrl(): String? {
        return settingBaseUrl
    }

 
    fun getTeamNameUpdateUrl(): String? {
        return teamNameUpdateUrl
    }

 
    // This is the one getter that swaps a missing value for a default. With no "adbanner" key it
    // returns an empty map instead of null, so callers can look up keys without a null check.
    fun getAdBannerMap(): Map<String, String> {
        return adBanner ?: emptyMap()
    }

   
    // Backed by the "pitch_sponsor_image_url" key.
    fun getPitchSponsorUrl(): String? {
        return pitchSponsorImageUrl
    }

   
    // Backed by the "fetchTeamsUrl" key.
    fun getFetchUrl(): String? {
        return fetchTeamsUrl
    }

 
    fun getTrackConstantValues(): Map<String, Map<String, String>>? {
        return trackConstant
    }

    // Always returns null; the parsed tracking keys are not exposed here
    fun getTrackingKey(): Map<String, Map<String, String>>? {
        val trackingKeysMap : Map<String, Map<String, String>>? = null
        return  trackingKeysMap
    }

  
    fun getCardConstants(): Map<String, Map<String, String>>? {
        return cardConstants
    }

  
    fun getBrand(): String? {
        return brand
    }

 
    fun getList(): String? {
        return list
    }

 
    fun getIndex(): Int? {
        return index
    }

   
    fun getRulesArticleId(): Map<String, String>? {
        return rulesArticleIds
    }
 
    fun getRulesUrl(): String? {
        return rulesUrl
    }

    fun getTransferFilterColumn() : List<TransferFilterColumnE>? {
        return transferFilterColumn
    }

    fun getPreTourTransferFilterColumn() : List<TransferFilterColumnE>? {
        return preTourTransferFilterColumn
    }

   
    // This flag arrives as an Int rather than a Boolean, so callers compare numbers.
    fun getShowPlayerKitsMsg(): Int? {
        return showPlayerKitsMsg
    }

 
    fun getUclRedirectUrl(): String? {
        return uclRedirectUrl
    }

   
    // Null means "showShareTeam" was absent, not false. Callers choose the default.
    fun getShowShareTeam(): Boolean? {
        return showShareTeam
    }

 
    // Returns the "newOnboardFlow_android" flag. Null means the key was absent, so callers choose
    // the fallback themselves.
    fun condition(): Boolean? {
        return newOnboardFlowAndroid
    }

  
    fun getShareTeamUrl(): String? {
        return shareTeamUrl
    }

    
    fun getShareDefaultAspectRatio(): String? {
        return shareDefaultAspectRatio
    }

   
    // Entries are typed nullable, so a null must be handled before comparing an entry against a
    // matchday number.
    fun getUnlimitedTransferMDs(): List<Int?>? {
        return unlimitedTransferMDs
    }

   
    // Reads the "android_maintenance_pages" list. This is a different key from
    // "maintenanceAndroid", which getMaintenanceAndroid returns.
    fun getMaintenanceList(): List<MaintenanceE>? {
        return maintenance
    }

    
    // Backed by the "FEED_BASE_URL" key.
    fun getFeedBaseUrl(): String? {
        return feedUrl
    }

   
    fun getDomesticFormUrl(): String? {
        return domesticFormUrl
    }

   
    fun getPartners(): String? {
        return partners
    }

   
    fun getDomesticArticleUrl(): String? {
        return domesticArticleUrl
    }

  
    fun getTopScoreUrl(): String? {
        return topScorerUrl
    }

    
    // The element type is widened to nullable, matching the other card-key lists.
    fun getEotStatsCards(): List<String?>? {
        return eotStatsCards
    }

    fun isShowDomesticFormInPlayer(): Boolean? {
        return showDomesticFormInPlayer
    }

  
    fun getPlayerOfMatchUrl(): String? {
        return playerOfTheMatchURL
    }

   
    // Backed by the "filterTogglerDefault" key.
    fun getFilterTogglerDefault(): Int? {
        return filterTogglerDefault
    }

    fun getFilterTogglerValues(): List<FilterToggleE>? {
        return filterTogglerValues
    }

    fun getMatchBuildUpUrl(): String? {
        return matchBuildUpUrl
    }

    fun getMatchLineUpUrl(): String? {
        return matchLineUpUrl
    }

    fun getShowAggregateOrPenalty(): Boolean? {
        return showAggregateOrPenalty
    }

    // Backed by the "EOTSlider" key.
    fun getEotSliderImage(): List<EotSliderE>? {
        return eotSlider
    }

    fun getDreamTeamImg(): String? {
        // Backed by the "DREAM_TEAM_IMG" key.
        return dreamTeamImg
    }

    // Backed by the "EOSImageId" key.
    fun getEosImageId(): Int? {
        return eosImageId
    }

    // Backed by the "page1loadMoreCount" key. Null when absent, so callers supply their own count.
    fun getPage1LoadMoreCount(): Int? {
        return page1loadMoreCount
    }

    // Backed by the "page2loadMoreCount" key. Null when absent.
    fun getPage2LoadMoreCount(): Int? {
        return page2loadMoreCount
    }

    // Backed by the "loadMoreCountSetting" key.
    fun getLoadMoreCountSetting(): Int? {
        return loadMoreCountSetting
    }

    fun isShowDreamTeam(): Boolean? {
        // Backed by the "showDreamteam" key. Null means absent, not false.
        return showDreamTeam
    }

    // Backed by the "EOTHeaderImg" key.
    fun getEotHeaderImg(): String? {
        return eotHeaderImg
    }

    // Reads the "maintenanceAndroid" object. It is unrelated to the list from
    // "android_maintenance_pages".
    fun getMaintenanceAndroid(): MaintenanceAndroidE? {
        return maintenanceAndroid
    }

    // Null means the key was absent. Callers must decide whether that counts as no maintenance.
    fun getComingSoonMaintenance(): Boolean? {
        return comingSoonMaintenance
    }

    fun getMaintenanceImageUrl(): String? {
        return maintenanceImageUrl
    }

    fun getTryOnWebUrl(): String? {
        return tryOnWebUrl
    }

    fun getEditorialRulesArticleId(): String? {
        return editorialRulesArticleId
    }

    fun getEditorialCarouselId(): String? {
        return editorialCarouselId
    }

    // Map values are typed nullable, so a present key can still give a null URL.
    fun getUefaBaseUrl(): Map<String, String?>? {
        return uefaBaseUrl
    }

    fun getMatchBuildUpPath(): String? {
        return matchBuildUpPath
    }

    fun getMatchLineUpPath(): String? {
        return matchLineUpPath
    }

    fun getStandingColumn() : StandingColumnsE?{
        return standingColumns
    }


    fun getPrivateLeagueCompareButtonEnabled() : Boolean? {
        return privateLeagueCompareButtonEnabled
    }

    fun getPublicLeagueCompareButtonEnabled() : Boolean? {
        return publicLeagueCompareButtonEnabled
    }

    // This bound and the max below are read independently. Nothing here checks that min does not
    // exceed max.
    fun getMinMemberInDetailPrivateLeague() : Int? {
        return minMemberInDetailPrivateLeague
    }

    fun getMaxMemberInDetailPrivateLeague() : Int? {
        return maxMemberInDetailPrivateLeague
    }

    fun getIsShowPrivateLeagueDetailPage() : Boolean? {
        return isShowPrivateLeagueDetailPage
    }

    fun getPrivateLeagueDetailPage() : List<String>? {
        return privateLeagueDetailPage
    }

    fun getMdStatCards() : List<String>? {
        return mdStatCards
    }

    fun getOverallStatCards() : List<String>? {
        return overallStatCards
    }

    fun getMdTrackingKey() : Map<String, String>? {
        return mdTrackingKey
    }

    fun getIsAllPrivateLeagueCollapsed() : Boolean? {
        return isAllPrivateLeagueCollapsed
    }

    fun getLeagueShareGraphicUrl() : String? {
        return leagueShareGraphicUrl
    }

    // Returns the raw "hakleague" string, with no parsing.
    fun getHakLeagueDetails() : String? {
        return hakLeague
    }

    fun getShowThisSeasonCardInPlayerPopup() : Boolean? {
        return showThisSeasonCardInPlayerPopup
    }

    // Backed by the "newJoineeMemberListUrl" key.
    fun getLeagueNewJoineeMemberListUrl() : String? {
        return leagueNewJoineeMemberListUrl
    }

    fun getNewJoineeLeaguesUrl() : String? {
        return newJoineeLeaguesUrl
    }

    fun getPrivateLeagueStatsUrl() : String? {
        return privateLeagueStatsUrl
    }

    fun getUseDefaultShareLoadUrl() : Boolean? {
        return useDefaultShareLoadUrl
    }

    // Backed by the "useNewJoineeBuster" key.
    fun getUsenewJoineeBuster() : Boolean? {
        return useBusterForNewlyJoinedLeagueApi
    }



    // Backed by the "leagueShareAchievementPath" key.
    fun getLeagueAchievementPath() : String? {
        return leagueAchievementPath
    }

    fun getIsAchievementEnabled() : Boolean? {
        return isAchievementEnabled
    }

    fun getOptimizeLeaderboardApiCallHit() : Boolean? {
        return optimizeLeaderboardApiCallHit
    }

    fun getOptimizeBusterChanges(): Boolean ? {
        return optimizeBusterChanges
    }



    fun getIsHomeAwayTeamEnable(): Boolean? {
        return isHomeAwayTeamEnable
    }


    fun getNewFormatArticleLinkVisible(): Boolean? {
        return newFormatArticleLinkVisible
    }

    // Backed by the "newFormatArticleIdsAndroid" key. The Android-specific key is the only source.
    fun getNewFormatArticleIds(): Map<String, String>? {
        return newFormatArticleIds
    }

    fun getPotsColor() : Map<String, String>? {
        return potsColor
    }

    // A key missing from this map reads as null, not false.
    fun getPlayerPopupShowTBCFixture(): Map<String, Boolean>? {
        return playerPopupShowTBCFixture
    }

    fun getUseClearUserLogicInInitGame(): Boolean? {
        return useClearUserLogicInInitGame
    }

    fun getPlayerInfoFixturePotsVisible(): Boolean? {
        return playerInfoFixturePotsVisible
    }

    // The value comes from either "leaderBoardPhaseLastMdId" or its alternate spelling. If a feed
    // carries both keys, Gson keeps whichever it reads last.
    fun getleaderBoardPhaseLastMdId(): Int? {
        return leaderBoardPhaseLastMdId
    }

    // Backed by the "PORoundMDs" key.
    fun getPoroundMDs(): List<Int>? {
        return poRoundMDs
    }


    // Backed by the "idpArticleIdsAndroid" key. It is a single string, not a map.
    fun getIdpArticleIdsAndroid(): String? {
        return idpArticleIdsAndroid
    }

    fun getSeasonRecapTutorial(): SeasonRecapTutorial? {
        return seasonRecapTutorial
    }

    fun getPlaceHolderPlayerJerseyImgUrl(): String? {
        return placeHolderPlayerJerseyImgUrl
    }

    fun getEnableEditorialCardAndroidUCL(): Boolean? {
        return enableEditorialCardAndroidUCL
    }

    // seasonRecapTutorial is the only var, so this is the only in-place change to a parsed config.
    // It alters this instance alone; the stored row keeps its old value until the entity is
    // written again.
    fun setSeasonRecapTutorial(seasonRecapTutorial : SeasonRecapTutorial?) {
        this.seasonRecapTutorial = seasonRecapTutorial
    }

    fun getPrivateLeagueCodes(): List<String>? {
        return privateLeagueCodes
    }

    // Backed by the "privateLeagueLeaderboardFilter" key.
    fun getPrivateLeagueLeaderboardFilter(): Map<String, PrivateLeagueLeaderboardE>? {
        return privateLeagueLeaderboardFilter
    }

}
