/*
 * Holds the app's remote configuration. Gson fills it from a JSON feed through the @SerializedName
 * keys, and Room keeps it as a table row keyed by id. The values are mostly endpoint URLs, feature
 * flags, default toggler indexes, paging counts and lookup maps. Each one is nullable, so a feed
 * that omits a key leaves null rather than failing. The getters pass these values to callers: most
 * return the property unchanged, and two of them return something fixed in its place.
 * seasonRecapTutorial is the only var, so it alone can be reassigned after parsing. Many
 * properties, such as fixturesUrl or transUrl, have no getter and are read directly.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

@Entity
class ConfigEntity(

    @SerializedName("competitionClientId")
    val competitionClientId: Int?,

    @SerializedName("END_POINT_TEAM_IMAGE")
    val eNDPOINTTEAMIMAGE: String?,

    @SerializedName("fixturesUrl")
    val fixturesUrl: String?,
    @SerializedName("ImgVersions")
    val imgVersions: ImgVersionsEntity?,
    @SerializedName("transUrl")
    val transUrl: String?,
    @SerializedName("tutorialCarousel")
    val tutorialCarousel: TutorialCarouselEntity?,

    @SerializedName("TOUR_ID")
    val tOURID: Int?,

    @SerializedName("popupStatsUrl")
    val popupStatsUrl: String?,

    @SerializedName("playerUrl")
    val playerUrl: String?,

    @SerializedName("gkJerseyImgUrl")
    val gkJerseyImgUrl: String?,

    @SerializedName("playerJerseyImgUrl")
    val playerJerseyImgUrl: String?,

    @SerializedName("END_POINT_PLAYER_IMAGE")
    val eNDPOINTPLAYERIMAGE: String?,

    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    val eNDPOINTPLAYERPOPUPIMAGE: String?,

    @SerializedName("constraintsUrl")
    val constraintsUrl: String?,

    @SerializedName("compositionUrl")
    val compositionUrl: String?,

    @SerializedName("togglerValues")
    val togglerValues: List<TogglerValueEntity>?,
    @SerializedName("SubstogglerValues")
    val subsTogglerValues: List<TogglerValueEntity>?,

    @SerializedName("defaultSortBy")
    val defaultSortBy: String?,

    @SerializedName("sortByArr")
    val sortByArr: List<String>?,
    @SerializedName("recommendation")
    val recommendation: List<RecommendationEntity>?,

    @SerializedName("teamsUrl")
    val teamsUrl: String?,

    @SerializedName("loginUrl")
    val loginUrl: String?,

    @SerializedName("GAMEPLAY_BASE_URL")
    val gameplayBaseUrl: String?,

    @SerializedName("GAMEPLAY_USER_BASE_URL")
    val gameplayUserBaseUrl: String?,

    @SerializedName("PLATFORM_ID_IOS")
    val platformIdIos: Int?,

    @SerializedName("PLATFORM_ID_ANDROID")
    val platformIdAndroid: Int?,

    @SerializedName("MAX_FORMATION_COMP_ID")
    val maxFormationCompId: Int?,

    @SerializedName("mixedUrl")
    val mixedUrl: String?,

    @SerializedName("HeartbeatInterval")
    val heartbeatInterval: Int?,

    @SerializedName("matchScoring")
    val matchScoring: String?,

    @SerializedName("gamercardUrl")
    val gamercardUrl: String?,

    @SerializedName("validateTeamNameUrl")
    val validateTeamNameUrl: String?,

    @SerializedName("LEAGUES_BASE_URL")
    val leaguesBaseUrl: String?,

    @SerializedName("playerScoring")
    val playerScoring: String?,

    @SerializedName("privateLeague")
    val privateLeague: String?,

    @SerializedName("publicLeague")
    val publicLeague: String?,

    @SerializedName("homeCards")
    val homeCards: HomeCardsEntity?,

    @SerializedName("matchDetailsUrl")
    val matchDetailsUrl: String?,

    @SerializedName("LEADERBOARD_BASE_URL")
    val leaderboardBaseUrl: String?,

    @SerializedName("publicOverallSelf")
    val publicOverallSelf: String?,

    @SerializedName("publicOverallRank")
    val publicOverallRank: String?,

    @SerializedName("publicCountrySelf")
    val publicCountrySelf: String?,

    @SerializedName("publicCountryRank")
    val publicCountryRank: String?,

    @SerializedName("publicClubSelf")
    val publicClubSelf: String?,

    @SerializedName("publicClubRank")
    val publicClubRank: String?,

    @SerializedName("publicKnockoutSelf")
    val publicKnockoutSelf: String?,

    @SerializedName("publicKnockoutRank")
    val publicKnockoutRank: String?,

    @SerializedName("offset")
    val offset: Int?,

    @SerializedName("postErrorStatus")
    val postErrorStatusEntity: PostErrorStatusEntity?,

    @SerializedName("dismissibleCards")
    val dismissibleCards : List<DismissibleCardE>?,

    @SerializedName("minJoinCodeLength")
    val minJoinLength: Int?,

    @SerializedName("LEAGUE_BASE_URL")
    val leagueBaseUrl: String?,

    @SerializedName("knockoutMDID")
    val knockoutMDID: Int?,

    @SerializedName("leagueReactivate")
    val leagueReactivate: String?,

    @SerializedName("prevSeasonDelete")
    val prevSeasonDelete: String?,

    @SerializedName("reJoinLeague")
    val reJoinLeague: String?,

    @SerializedName("prevSeasonMemberDelete")
    val prevSeasonMemberDelete: String?,

    @SerializedName("IMAGE_BASE_URL")
    val imageBaseUrl: String?,

    @SerializedName("howToScore")
    val howToScore: HowToScoreE?,

    @SerializedName("goalTimeoutSec")
    val goalTimeoutSec: Int?,

    @SerializedName("statsKeys")
    val statsKeys: List<String>?,

    @SerializedName("SubsDefaultToggler")
    val subsDefaultToggler: Int?,

    @SerializedName("pickYourPlayersDefaultToggler")
    val pickYourPlayersDefaultToggler: Int?,

    @SerializedName("pickYourStartingElevenDefaultToggler")
    val pickYourStartingElevenDefaultToggler: Int?,

    @SerializedName("pickYourCaptainDefaultToggler")
    val pickYourCaptainDefaultToggler: Int?,

    @SerializedName("TransferDefaultToggler")
    val transferDefaultToggler: Int?,

    @SerializedName("SETTINGS_BASE_URL")
    val settingBaseUrl: String?,

    @SerializedName("teamNameUpdateURL")
    val teamNameUpdateUrl: String?,

    @SerializedName("adbanner")
    val adBanner: Map<String, String>?,

    @SerializedName("pitch_sponsor_image_url")
    val pitchSponsorImageUrl: String?,

    @SerializedName("fetchTeamsUrl")
    val fetchTeamsUrl: String?,

    @SerializedName("trackConstant")
    val trackConstant: Map<String, Map<String, String>>?,

    @SerializedName("trackingKeys")
    val trackingKeys: Map<String, Map<String, String>>?,

    @SerializedName("cardConstants")
    val cardConstants: Map<String, Map<String, String>>?,

    @SerializedName("brand")
    val brand: String?,

    @SerializedName("list")
    val list: String?,

    @SerializedName("index")
    val index: Int?,

    @SerializedName("rulesArticleIds")
    val rulesArticleIds: Map<String, String>?,

    @SerializedName("rulesUrl")
    val rulesUrl: String?,

    @SerializedName("transferFilterColumn")
    val transferFilterColumn: List<TransferFilterColumnE>?,

    @SerializedName("preTourTransferFilterColumn")
    val preTourTransferFilterColumn: List<TransferFilterColumnE>?,

    @SerializedName("showPlayerKitsMsg")
    val showPlayerKitsMsg: Int?,

    @SerializedName("uclRedirectUrl")
    val uclRedirectUrl: String?,

    @SerializedName("showShareTeam")
    val showShareTeam: Boolean?,

    @SerializedName("newOnboardFlow_android")
    val newOnboardFlowAndroid: Boolean?,

    @SerializedName("shareTeamUrl")
    val shareTeamUrl: String?,

    @SerializedName("shareDefaultAspectRatio")
    val shareDefaultAspectRatio: String?,

    @SerializedName("unlimitedTransferMDs")
    val unlimitedTransferMDs: List<Int>?,

    @SerializedName("android_maintenance_pages")
    val maintenance: List<MaintenanceE>?,

    @SerializedName("FEED_BASE_URL")
    val feedUrl: String?,

    @SerializedName("domesticFormUrl")
    val domesticFormUrl: String?,

    @SerializedName("partners")
    val partners: String?,

    @SerializedName("domestic_article_url")
    val domesticArticleUrl: String?,

    @SerializedName("topScorerUrl")
    val topScorerUrl: String?,

    @SerializedName("EotStatsCards")
    val eotStatsCards: List<String>?,

    @SerializedName("showDomesticFormInPlayer")
    val showDomesticFormInPlayer: Boolean?,

    @SerializedName("playerOfTheMatchURL")
    val playerOfTheMatchURL: String?,

    @SerializedName("filterTogglerDefault")
    val filterTogglerDefault: Int?,

    @SerializedName("filterTogglerValues")
    val filterTogglerValues: List<FilterToggleE>?,

    @SerializedName("matchBuildUpUrl")
    val matchBuildUpUrl: String?,

    @SerializedName("matchLineUpUrl")
    val matchLineUpUrl: String?,

    @SerializedName("showAggregateOrPenalty")
    val showAggregateOrPenalty: Boolean?,

    @SerializedName("showMyTeamFilterPopup")
    val showMyTeamFilterPopup: Boolean?,

    @PrimaryKey val id: Int = 0,

    @SerializedName("EOTSlider")
    val eotSlider: List<EotSliderE>?,

    @SerializedName("DREAM_TEAM_IMG")
    val dreamTeamImg: String?,

    @SerializedName("EOSImageId")
    val eosImageId: Int?,

    @SerializedName("page1loadMoreCount")
    val page1loadMoreCount: Int?,

    @SerializedName("page2loadMoreCount")
    val page2loadMoreCount: Int?,

    @SerializedName("loadMoreCountSetting")
    val loadMoreCountSetting: Int?,

    @SerializedName("showDreamteam")
    val showDreamTeam: Boolean?,

    @SerializedName("EOTHeaderImg")
    val eotHeaderImg: String?,

    @SerializedName("seasonStatsTracking")
    val seasonStatsTracking: Map<String, SeasonStatsTrackingE>?,

    @SerializedName("maintenanceAndroid")
    val maintenanceAndroid: MaintenanceAndroidE?,

    @SerializedName("comingSoonMaintenance")
    val comingSoonMaintenance: Boolean?,

    @SerializedName("maintenanceImageUrl")
    val maintenanceImageUrl: String?,

    @SerializedName("tryOnWebUrl")
    val tryOnWebUrl: String?,

    @SerializedName("editorialRulesArticleId")
    val editorialRulesArticleId: String?,

    @SerializedName("editorialCarouselId")
    val editorialCarouselId: String?,

    @SerializedName("uefaBaseUrl")
    val uefaBaseUrl: Map<String, String>?,

    @SerializedName("matchBuildUpPath")
    val matchBuildUpPath: String?,

    @SerializedName("matchLineUpPath")
    val matchLineUpPath: String?,

    @SerializedName("standingColumns")
    val standingColumns: StandingColumnsE?,

    @SerializedName("privateLeagueCompareButtonEnabled")
    val privateLeagueCompareButtonEnabled: Boolean?,

    @SerializedName("publicLeagueCompareButtonEnabled")
    val publicLeagueCompareButtonEnabled: Boolean?,

    @SerializedName("minMemberInDetailPrivateLeague")
    val minMemberInDetailPrivateLeague: Int?,

    @SerializedName("maxMemberInDetailPrivateLeague")
    val maxMemberInDetailPrivateLeague: Int?,

    @SerializedName("otherUserCompareStats")
    val otherUserCompareStats: Map<String, List<String>>?,

    @SerializedName("isShowPrivateLeagueDetailPage")
    val isShowPrivateLeagueDetailPage: Boolean?,

    @SerializedName("privateLeagueDetailPage")
    val privateLeagueDetailPage: List<String>?,

    @SerializedName("mdStatCards")
    val mdStatCards: List<String>?,

    @SerializedName("overallStatCards")
    val overallStatCards: List<String>?,

    @SerializedName("mdTrackingKey")
    val mdTrackingKey: Map<String, String>?,

    @SerializedName("is_all_private_league_collapsed")
    val isAllPrivateLeagueCollapsed: Boolean?,

    @SerializedName("leagueShareGraphicUrl")
    val leagueShareGraphicUrl: String?,

    @SerializedName("hakleague")
    val hakLeague: String?,

    @SerializedName("showThisSeasonCardInPlayerPopup")
    val showThisSeasonCardInPlayerPopup: Boolean?,

    @SerializedName("newJoineeMemberListUrl")
    val leagueNewJoineeMemberListUrl: String?,

    @SerializedName("newJoineeLeaguesUrl")
    val newJoineeLeaguesUrl: String?,

    @SerializedName("privateLeagueStatsUrl")
    val privateLeagueStatsUrl: String?,

    @SerializedName("useDefaultShareLoadUrl")
    val useDefaultShareLoadUrl: Boolean?,

    @SerializedName("useNewJoineeBuster")
    val useBusterForNewlyJoinedLeagueApi: Boolean?,

    @SerializedName("leagueShareAchievementPath")
    val leagueAchievementPath: String?,

    @SerializedName("isAchievementEnabled")
    val isAchievementEnabled: Boolean?,

    @SerializedName("optimizeLeaderboardApiCallHit")
    val optimizeLeaderboardApiCallHit: Boolean?,

    @SerializedName("optimizeBusterChanges")
    val optimizeBusterChanges: Boolean?,

    @SerializedName("isHomeAwayTeamEnable")
    val isHomeAwayTeamEnable: Boolean?,

    @SerializedName("newFormatArticleLinkVisible")
    val newFormatArticleLinkVisible: Boolean?,

    @SerializedName("newFormatArticleIdsAndroid")
    val newFormatArticleIds: Map<String, String>?,

    @SerializedName("pots_color")
    val potsColor: Map<String, String>?,

    @SerializedName("playerPopupShowTBCFixture")
    val playerPopupShowTBCFixture: Map<String, Boolean>?,

    @SerializedName("useClearUserLogicInInitGame")
    val useClearUserLogicInInitGame: Boolean?,

    @SerializedName("playerInfoFixturePotsVisible")
    val playerInfoFixturePotsVisible: Boolean?,

    // Also accepts the misspelled feed key as an alternate
    @SerializedName(value = "leaderBoardPhaseLastMdId",alternate = ["leadeboardPhaseLastMdId"])
    val leaderBoardPhaseLastMdId: Int?,

    @SerializedName("PORoundMDs")
    val poRoundMDs: List<Int>?,

    @SerializedName("idpArticleIdsAndroid")
    val idpArticleIdsAndroid: String?,

    @SerializedName("seasonRecapTutorial")
    var seasonRecapTutorial: SeasonRecapTutorial?,

    @SerializedName("placeHolderPlayerJerseyImgUrl")
    val placeHolderPlayerJerseyImgUrl: String?,

    @SerializedName("enableEditorialCardAndroidUCL")
    val enableEditorialCardAndroidUCL: Boolean?,

    @SerializedName("privateLeagueCodes")
    val privateLeagueCodes: List<String>?,

    @SerializedName("privateLeagueLeaderboardFilter")
    val privateLeagueLeaderboardFilter: Map<String, PrivateLeagueLeaderboardE>?

) {

   

   

  

    

  

    

  

    

  

  
    // Exposes the value parsed from the TOUR_ID key, or null when the feed has no such key.
    fun getTournamentId(): Int? {
        return tOURID
    }

    

  

  
    // Returns gkJerseyImgUrl exactly as parsed; no base URL is prefixed here.
    fun getGkJerseyUrl(): String? {
        return gkJerseyImgUrl
    }

    
    // Counterpart of getGkJerseyUrl for the playerJerseyImgUrl key. The two are independent, so
    // one can be null while the other is set.
    fun getPlayerJerseyUrl(): String? {
        return playerJerseyImgUrl
    }

 
    // Returns END_POINT_PLAYER_IMAGE unchanged; nothing in this class joins it with a player id or
    // a base URL.
    fun getPlayerImageEndPoint(): String? {
        return eNDPOINTPLAYERIMAGE
    }

 
    // Reads END_POINT_PLAYER_POPUP_IMAGE, a separate key from END_POINT_PLAYER_IMAGE, so the two
    // endpoints can differ.
    fun getPlayerPopupImageEndPoint(): String? {
        return eNDPOINTPLAYERPOPUPIMAGE
    }

   
    // Returns the constraintsUrl key as a plain string.
    fun getConstraintUrl(): String? {
        return constraintsUrl
    }

  

  

 
 
    // Returns the same list instance Gson built for the recommendation key, not a copy.
    fun getRecommendationList(): List<RecommendationEntity>? {
        return recommendation
    }
 
    // Reads teamsUrl, which is distinct from fetchTeamsUrl, the value that getFetchUrl returns.
    fun getTeamUrl(): String? {
        return teamsUrl
    }
 

  

   
    // Returns GAMEPLAY_USER_BASE_URL only. GAMEPLAY_BASE_URL has no getter and is read through
    // gameplayBaseUrl.
    fun getUserGameplayUrl(): String? {
        return gameplayUserBaseUrl
    }

   
    // PLATFORM_ID_IOS as parsed; Int? means an absent key yields null, not 0.
    fun getIOSPlatformId(): Int? {
        return platformIdIos
    }

 
    // PLATFORM_ID_ANDROID as parsed; null when the key is absent.
    fun getAndroidPlatformId(): Int? {
        return platformIdAndroid
    }

  
    // Returns the MAX_FORMATION_COMP_ID value.
    fun getMaxFormationId(): Int? {
        return maxFormationCompId
    }

 
 
    // Returns HeartbeatInterval as parsed; this class fixes no unit or lower bound, so a 0 or null
    // passes through.
    fun getHeartBeatInterval(): Int? {
        return heartbeatInterval
    }

 
    // The matchScoring property is a String, and this getter hands it out as the match scoring
    // URL.
    fun getMatchScoringUrl(): String? {
        return matchScoring
    }

  

  
    // Returns validateTeamNameUrl; the validation request itself is made elsewhere.
    fun getValidateUrl(): String? {
        return validateTeamNameUrl
    }

   

  

  
    // Returns the privateLeague key's string.
    fun getPrivateLeagueUrl(): String? {
        return privateLeague
    }

  
    // Returns the publicLeague key's string, kept separate from the per-type public leaderboard
    // URLs below.
    fun getPublicLeagueUrl(): String? {
        return publicLeague
    }
 
    // Returns matchDetailsUrl.
    fun getMathDetailsUrl(): String? {
        return matchDetailsUrl
    }

 
    // Returns LEADERBOARD_BASE_URL. LEAGUES_BASE_URL and LEAGUE_BASE_URL are separate keys held in
    // leaguesBaseUrl and leagueBaseUrl.
    fun getLeaderBoardBaseUrl(): String? {
        return leaderboardBaseUrl
    }
 
    // Public leaderboards come in self/rank pairs for overall, country, club and knockout. Each of
    // the eight getters from here on maps to exactly one key.
    fun getPublicOverallSelfUrl(): String? {
        return publicOverallSelf
    }

  
    // Rank URL of the overall pair.
    fun getPublicOverallRankUrl(): String? {
        return publicOverallRank
    }

 
    // Self URL of the country pair.
    fun getPublicCountrySelfUrl(): String? {
        return publicCountrySelf
    }

   
    // Rank URL of the country pair.
    fun getPublicCountryRankUrl(): String? {
        return publicCountryRank
    }

   
    // Self URL of the club pair.
    fun getPublicClubSelfUrl(): String? {
        return publicClubSelf
    }

  
    // Rank URL of the club pair.
    fun getPublicClubRankUrl(): String? {
        return publicClubRank
    }

   
    // Self URL of the knockout pair.
    fun getPublicKnockoutSelfUrl(): String? {
        return publicKnockoutSelf
    }

  
    // Rank URL of the knockout pair; this pair relates by name only to knockoutMDID.
    fun getPublicKnockoutRankUrl(): String? {
        return publicKnockoutRank
    }

 

   
    // Returns the nested object parsed from the postErrorStatus key, or null if the feed omits it.
    fun getPostErrorStatus(): PostErrorStatusEntity? {
        return postErrorStatusEntity
    }

  

 

 

 

  
    // Returns the leagueReactivate key.
    fun getLeagueReactivateUrl(): String? {
        return leagueReactivate
    }

   
    // Returns the prevSeasonDelete key.
    fun getPrevSeasonDeleteUrl(): String? {
        return prevSeasonDelete
    }

 
    // Returns the reJoinLeague key.
    fun getReJoinLeagueUrl(): String? {
        return reJoinLeague
    }

  
    // Returns prevSeasonMemberDelete, which is separate from prevSeasonDelete.
    fun getPrevSeasonMemberDeleteUrl(): String? {
        return prevSeasonMemberDelete
    }

 

    

 

    
    // The declared type widens List<String> to List<String?> through Kotlin's covariant read-only
    // List. No copy is made; only the static element type changes.
    fun getStatsKey(): List<String?>? {
        return statsKeys
    }

   

  

   

    

  
    // Returns SETTINGS_BASE_URL, stored in settingBaseUrl.
    fun getSettingsBaseUrl(): String? {
        return settingBaseUrl
    }

 

 
    // This is the one getter that turns null into a value. When adbanner is missing it returns an
    // empty map, so a lookup such as getAdBannerMap()["home"] yields null rather than needing a
    // null check on the map.
    fun getAdBannerMap(): Map<String, String> {
        return adBanner ?: emptyMap()
    }

   
    // Returns pitch_sponsor_image_url.
    fun getPitchSponsorUrl(): String? {
        return pitchSponsorImageUrl
    }

   
    // Returns fetchTeamsUrl, not teamsUrl.
    fun getFetchUrl(): String? {
        return fetchTeamsUrl
    }

 
    // Returns the trackConstant map of maps unchanged; its inner keys come straight from the feed.
    fun getTrackConstantValues(): Map<String, Map<String, String>>? {
        return trackConstant
    }

    // Always returns null; the parsed tracking keys are not exposed here
    fun getTrackingKey(): Map<String, Map<String, String>>? {
        return null
    }

  

  

 

 

   
    // Returns the rulesArticleIds map. editorialRulesArticleId is a separate single string with no
    // getter.
    fun getRulesArticleId(): Map<String, String>? {
        return rulesArticleIds
    }
 

   

 

   

 
    // Returns the newOnboardFlow_android flag. Being Boolean?, a missing key gives null, which the
    // caller has to resolve.
    fun condition(): Boolean? {
        return newOnboardFlowAndroid
    }

  

    

   

   
    // Reads the android_maintenance_pages key, not maintenanceAndroid, which is a separate object
    // without a getter.
    fun getMaintenanceList(): List<MaintenanceE>? {
        return maintenance
    }

    
    // Returns FEED_BASE_URL, stored in feedUrl.
    fun getFeedBaseUrl(): String? {
        return feedUrl
    }

   

   

   

  
    // Returns topScorerUrl.
    fun getTopScoreUrl(): String? {
        return topScorerUrl
    }

    

    // Returns the raw showDomesticFormInPlayer flag; null is passed through rather than defaulted.
    fun isShowDomesticFormInPlayer(): Boolean? {
        return showDomesticFormInPlayer
    }

  
    // Returns playerOfTheMatchURL.
    fun getPlayerOfMatchUrl(): String? {
        return playerOfTheMatchURL
    }

   

    // Returns the list parsed from the EOTSlider key.
    fun getEotSliderImage(): List<EotSliderE>? {
        return eotSlider
    }

    // Paging count for the first page, kept separate from page2loadMoreCount and
    // loadMoreCountSetting.
    fun getPage1LoadMoreCount(): Int? {
        return page1loadMoreCount
    }

    // Paging count for the second page; null when the key is absent.
    fun getPage2LoadMoreCount(): Int? {
        return page2loadMoreCount
    }

    // Backed by the showDreamteam key, which has a lowercase t.
    fun isShowDreamTeam(): Boolean? {
        return showDreamTeam
    }

    // Returns the nested standingColumns object.
    fun getStandingColumn() : StandingColumnsE?{
        return standingColumns
    }

    // Returns the isShowPrivateLeagueDetailPage flag; the page list itself is
    // privateLeagueDetailPage.
    fun getIsShowPrivateLeagueDetailPage() : Boolean? {
        return isShowPrivateLeagueDetailPage
    }

    // Read from the is_all_private_league_collapsed key.
    fun getIsAllPrivateLeagueCollapsed() : Boolean? {
        return isAllPrivateLeagueCollapsed
    }

    // hakleague is parsed as a single string and returned unchanged.
    fun getHakLeagueDetails() : String? {
        return hakLeague
    }

    // Backed by the useNewJoineeBuster key, stored as useBusterForNewlyJoinedLeagueApi.
    fun getUsenewJoineeBuster() : Boolean? {
        return useBusterForNewlyJoinedLeagueApi
    }

    // Returns isAchievementEnabled; leagueAchievementPath is read separately.
    fun getIsAchievementEnabled() : Boolean? {
        return isAchievementEnabled
    }

    // Returns the isHomeAwayTeamEnable flag.
    fun getIsHomeAwayTeamEnable(): Boolean? {
        return isHomeAwayTeamEnable
    }

    // The value can come from either key spelling. If a feed object holds both, Gson keeps
    // whichever it reads last.
    fun getleaderBoardPhaseLastMdId(): Int? {
        return leaderBoardPhaseLastMdId
    }

    // Returns the list parsed from the PORoundMDs key, or null if the key is absent.
    fun getPoroundMDs(): List<Int>? {
        return poRoundMDs
    }

}
