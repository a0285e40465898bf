/*
 * Holds one parsed copy of the remote configuration feed and also serves as a Room table row for
 * it. Gson fills each private field from the JSON key named in its @SerializedName. When the feed
 * omits a key, the field keeps its null initializer, so every reader must treat each value as
 * optional. Nested objects, arrays and maps are parsed recursively into the declared List, Map and
 * *Entity or *E types. The JSON keys live only in the annotations, while Room derives column names
 * from the property names, so the two can change independently.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

/**
 * With no tableName given, Room names the table after the class, so renaming ConfigEntity also
 * renames its table.
 */
@Entity
class ConfigEntity {

    /**
     * Each annotation value must equal the feed key exactly, case included, because Gson matches
     * names case-sensitively. That is why upper-snake keys such as END_POINT_TEAM_IMAGE sit beside
     * camelCase keys such as fixturesUrl.
     */
    @SerializedName("competitionClientId")
    private val competitionClientId: Int? = null

    /**
     * Only the annotation string ties this field to the JSON. Rewording the property name leaves
     * parsing intact but changes the Room column name.
     */
    @SerializedName("END_POINT_TEAM_IMAGE")
    private val eNDPOINTTEAMIMAGE: String? = null

    @SerializedName("fixturesUrl")
    private val fixturesUrl: String? = null

    /**
     * The key starts with a capital I, so a feed that sends imgVersions instead would leave this
     * field null.
     */
    @SerializedName("ImgVersions")
    private val imgVersions: ImgVersionsEntity? = null

    @SerializedName("transUrl")
    private val transUrl: String? = null

    @SerializedName("tutorialCarousel")
    private val tutorialCarousel: TutorialCarouselEntity? = null

    @SerializedName("TOUR_ID")
    private val tOURID: Int? = null

    @SerializedName("popupStatsUrl")
    private val popupStatsUrl: String? = null

    @SerializedName("playerUrl")
    private val playerUrl: String? = null

    @SerializedName("gkJerseyImgUrl")
    private val gkJerseyImgUrl: String? = null

    @SerializedName("playerJerseyImgUrl")
    private val playerJerseyImgUrl: String? = null

    @SerializedName("END_POINT_PLAYER_IMAGE")
    private val eNDPOINTPLAYERIMAGE: String? = null

    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    private val eNDPOINTPLAYERPOPUPIMAGE: String? = null

    @SerializedName("constraintsUrl")
    private val constraintsUrl: String? = null

    @SerializedName("compositionUrl")
    private val compositionUrl: String? = null

    /**
     * Both this list and subsTogglerValues use TogglerValueEntity as their element type. A missing
     * key gives null, while an empty JSON array gives an empty list, and callers may need to tell
     * the two apart.
     */
    @SerializedName("togglerValues")
    private val togglerValues: List<TogglerValueEntity>? = null

    /**
     * The feed key is SubstogglerValues with a lower-case t, and the annotation must keep that
     * exact spelling.
     */
    @SerializedName("SubstogglerValues")
    private val subsTogglerValues: List<TogglerValueEntity>? = null

    @SerializedName("defaultSortBy")
    private val defaultSortBy: String? = null

    @SerializedName("noLeagueOverviewCardImg")
    private val noLeagueOverviewCardImg: String? = null

    /**
     * Boolean? has three states. A feed that omits the key yields null rather than false, so a
     * plain truthiness check has to choose a default.
     */
    @SerializedName("defaultSortAscending")
    private val defaultSortAscending: Boolean? = null

    @SerializedName("sortByArr")
    private val sortByArr: List<String>? = null

    /**
     * RecommendationEntity is imported from the uclfantasy package, not from this weurofantasy
     * package, so changes to that class affect how this list parses.
     */
    @SerializedName("recommendation")
    private val recommendation: List<RecommendationEntity>? = null

    @SerializedName("teamsUrl")
    private val teamsUrl: String? = null

    @SerializedName("loginUrl")
    private val loginUrl: String? = null

    @SerializedName("GAMEPLAY_BASE_URL")
    private val gameplayBaseUrl: String? = null

    @SerializedName("GAMEPLAY_USER_BASE_URL")
    private val gameplayUserBaseUrl: String? = null

    @SerializedName("PLATFORM_ID_IOS")
    private val platformIdIos: Int? = null

    @SerializedName("PLATFORM_ID_ANDROID")
    private val platformIdAndroid: Int? = null

    @SerializedName("MAX_FORMATION_COMP_ID")
    private val maxFormationCompId: Int? = null

    @SerializedName("mixedUrl")
    private val mixedUrl: String? = null

    @SerializedName("HeartbeatInterval")
    private val heartbeatInterval: Int? = null

    @SerializedName("matchScoring")
    private val matchScoring: String? = null

    @SerializedName("gamercardUrl")
    private val gamercardUrl: String? = null

    @SerializedName("validateTeamNameUrl")
    private val validateTeamNameUrl: String? = null

    @SerializedName("LEAGUES_BASE_URL")
    private val leaguesBaseUrl: String? = null

    @SerializedName("playerScoring")
    private val playerScoring: String? = null

    @SerializedName("privateLeague")
    private val privateLeague: String? = null

    @SerializedName("publicLeague")
    private val publicLeague: String? = null

    @SerializedName("homeCards")
    private val homeCards: HomeCardsEntity? = null

    @SerializedName("matchDetailsUrl")
    private val matchDetailsUrl: String? = null

    @SerializedName("LEADERBOARD_BASE_URL")
    private val leaderboardBaseUrl: String? = null

    @SerializedName("publicOverallSelf")
    private val publicOverallSelf: String? = null

    @SerializedName("publicOverallRank")
    private val publicOverallRank: String? = null

    @SerializedName("publicCountrySelf")
    private val publicCountrySelf: String? = null

    @SerializedName("publicCountryRank")
    private val publicCountryRank: String? = null

    @SerializedName("publicClubSelf")
    private val publicClubSelf: String? = null

    @SerializedName("publicClubRank")
    private val publicClubRank: String? = null

    @SerializedName("publicKnockoutSelf")
    private val publicKnockoutSelf: String? = null

    @SerializedName("publicKnockoutRank")
    private val publicKnockoutRank: String? = null

    @SerializedName("offset")
    private val offset: Int? = null

    /**
     * The property name adds an Entity suffix that the key postErrorStatus lacks. Search by the
     * annotation value when tracing where the feed sets it.
     */
    @SerializedName("postErrorStatus")
    private val postErrorStatusEntity: PostErrorStatusEntity? = null

    @SerializedName("dismissibleCards")
    private val dismissibleCards: List<DismissibleCardE>? = null

    /**
     * The JSON key is minJoinCodeLength, but the property is minJoinLength, so a text search for
     * one will not find the other.
     */
    @SerializedName("minJoinCodeLength")
    private val minJoinLength: Int? = null

    @SerializedName("LEAGUE_BASE_URL")
    private val leagueBaseUrl: String? = null

    @SerializedName("knockoutMDID")
    private val knockoutMDID: Int? = null

    @SerializedName("leagueReactivate")
    private val leagueReactivate: String? = null

    @SerializedName("prevSeasonDelete")
    private val prevSeasonDelete: String? = null

    @SerializedName("reJoinLeague")
    private val reJoinLeague: String? = null

    @SerializedName("prevSeasonMemberDelete")
    private val prevSeasonMemberDelete: String? = null

    @SerializedName("IMAGE_BASE_URL")
    private val imageBaseUrl: String? = null

    @SerializedName("howToScore")
    private val howToScore: HowToScoreE? = null

    @SerializedName("goalTimeoutSec")
    private val goalTimeoutSec: Int? = null

    @SerializedName("statsKeys")
    private val statsKeys: List<String>? = null

    @SerializedName("SubsDefaultToggler")
    private val subsDefaultToggler: Int? = null

    @SerializedName("pickYourPlayersDefaultToggler")
    private val pickYourPlayersDefaultToggler: Int? = null

    @SerializedName("pickYourStartingElevenDefaultToggler")
    private val pickYourStartingElevenDefaultToggler: Int? = null

    @SerializedName("pickYourCaptainDefaultToggler")
    private val pickYourCaptainDefaultToggler: Int? = null

    @SerializedName("pickYourSaveTeamDefaultToggler")
    private val pickYourSaveTeamDefaultToggler: Int? = null

    @SerializedName("TransferDefaultToggler")
    private val transferDefaultToggler: Int? = null

    @SerializedName("SETTINGS_BASE_URL")
    private val settingBaseUrl: String? = null

    @SerializedName("teamNameUpdateURL")
    private val teamNameUpdateUrl: String? = null

    /**
     * Gson builds this map from a JSON object whose member names become the keys. An absent key
     * leaves null, and an empty object gives an empty map.
     */
    @SerializedName("adbanner")
    private val adBanner: Map<String, String>? = null

    @SerializedName("pitch_sponsor_image_url")
    private val pitchSponsorImageUrl: String? = null

    @SerializedName("fetchTeamsUrl")
    private val fetchTeamsUrl: String? = null

    /**
     * Gson reads this two-level map from a JSON object of objects, with the inner values read as
     * strings. trackingKeys and cardConstants below share the same shape.
     */
    @SerializedName("trackConstant")
    private val trackConstant: Map<String,Map<String,String>>? = null

    @SerializedName("trackingKeys")
    private val trackingKeys: Map<String,Map<String,String>>? = null

    @SerializedName("cardConstants")

    private val cardConstants: Map<String,Map<String,String>>? = null

    @SerializedName("brand")
    private val brand: String? = null

    @SerializedName("list")
    private val list: String? = null

    @SerializedName("index")
    private val index: Int? = null

    @SerializedName("rulesArticleIds")
    private val rulesArticleIds: Map<String, String>? = null

    @SerializedName("rulesUrl")
    private val rulesUrl: String? = null

    @SerializedName("transferFilterColumn")
    private val transferFilterColumn: List<TransferFilterColumnE>? = null

    @SerializedName("preTourTransferFilterColumn")
    private val preTourTransferFilterColumn: List<TransferFilterColumnE>? = null

    @SerializedName("showPlayerKitsMsg")
    private val showPlayerKitsMsg: Int? = null

    @SerializedName("uclRedirectUrl")
    private val uclRedirectUrl: String? = null

    @SerializedName("showShareTeam")
    private val showShareTeam: Boolean? = null

    @SerializedName("shareTeamUrl")
    private val shareTeamUrl: String? = null

    @SerializedName("shareDefaultAspectRatio")
    private val shareDefaultAspectRatio: String? = null

    @SerializedName("unlimitedTransferMDs")
    private val unlimitedTransferMDs: List<Int>? = null

    /**
     * The key is android_maintenance_pages while the property is just maintenance.
     * maintenanceAndroid further down reads a different key into a different type, so the two
     * fields are filled independently.
     */
    @SerializedName("android_maintenance_pages")
    private val maintenance: List<MaintenanceE>? = null

    /**
     * The key FEED_BASE_URL is stored under the shorter property name feedUrl.
     */
    @SerializedName("FEED_BASE_URL")
    private val feedUrl: String? = null

    @SerializedName("domesticFormUrl")
    private val domesticFormUrl: String? = null

    @SerializedName("partners")
    private val partners: String? = null

    @SerializedName("domestic_article_url")
    private val domesticArticleUrl: String? = null

    @SerializedName("topScorerUrl")
    private val topScorerUrl: String? = null

    @SerializedName("EotStatsCards")
    private val eotStatsCards: List<String>? = null

    @SerializedName("showDomesticFormInPlayer")
    private val showDomesticFormInPlayer: Boolean? = null

    @SerializedName("playerOfTheMatchURL")
    private val playerOfTheMatchURL: String? = null

    @SerializedName("filterTogglerDefault")
    private val filterTogglerDefault: Int? = null

    @SerializedName("filterTogglerValues")
    private val filterTogglerValues: List<FilterToggleE>? = null

    @SerializedName("matchBuildUpUrl")
    private val matchBuildUpUrl: String? = null

    @SerializedName("matchLineUpUrl")
    private val matchLineUpUrl: String? = null

    @SerializedName("showAggregateOrPenalty")
    private val showAggregateOrPenalty: Boolean? = null

    @SerializedName("showMyTeamFilterPopup")
    private val showMyTeamFilterPopup: Boolean? = null

    @PrimaryKey
    private val id: Int = 0

    @SerializedName("EOTSlider")
    private val eotSlider: List<EotSliderE>? = null

    @SerializedName("DREAM_TEAM_URL")
    private val dreamTeamUrl: String? = null

    @SerializedName("DREAM_TEAM_IMG")
    private val dreamTeamImg: String? = null

    @SerializedName("EOS_TEAM_URL")
    private val eosTeamUrl: String? = null

    @SerializedName("EOS_TEAM_IMG")
    private val eosTeamImg: String? = null

    @SerializedName("EOSImageId")
    private val eosImageId: Int? = null

    @SerializedName("page1loadMoreCount")
    private val page1loadMoreCount: Int? = null

    @SerializedName("page2loadMoreCount")
    private val page2loadMoreCount: Int? = null

    @SerializedName("loadMoreCountSetting")
    private val loadMoreCountSetting: Int? = null

    @SerializedName("showDreamteam")
    private val showDreamTeam: Boolean? = null

    @SerializedName("EOTHeaderImg")
    private val eotHeaderImg: String? = null

    /**
     * Each map value is parsed into its own SeasonStatsTrackingE object, keyed by the JSON member
     * name.
     */
    @SerializedName("seasonStatsTracking")
    private val seasonStatsTracking: Map<String, SeasonStatsTrackingE>? = null

    @SerializedName("maintenanceAndroid")
    private val maintenanceAndroid: MaintenanceAndroidE? = null

    @SerializedName("comingSoonMaintenance")
    private val comingSoonMaintenance: Boolean? = null

    @SerializedName("maintenanceImageUrl")
    private val maintenanceImageUrl: String? = null

    @SerializedName("tryOnWebUrl")
    private val tryOnWebUrl: String? = null

    @SerializedName("editorialRulesArticleId")
    private val editorialRulesArticleId: String? = null

    @SerializedName("editorialCarouselId")
    private val editorialCarouselId: String? = null

    /**
     * Unlike the other base-URL fields, which are single strings, uefaBaseUrl is a map.
     */
    @SerializedName("uefaBaseUrl")
    private val uefaBaseUrl: Map<String, String>? = null

    @SerializedName("matchBuildUpPath")
    private val matchBuildUpPath: String? = null

    @SerializedName("matchLineUpPath")
    private val matchLineUpPath: String? = null

    @SerializedName("standingColumns")
    private val standingColumns: StandingColumnsE? = null

    @SerializedName("privateLeagueCompareButtonEnabled")
    private val privateLeagueCompareButtonEnabled: Boolean? = null

    @SerializedName("publicLeagueCompareButtonEnabled")
    private val publicLeagueCompareButtonEnabled: Boolean? = null

    @SerializedName("minMemberInDetailPrivateLeague")
    private val minMemberInDetailPrivateLeague: Int? = null

    @SerializedName("maxMemberInDetailPrivateLeague")
    private val maxMemberInDetailPrivateLeague: Int? = null

    /**
     * Each JSON member here must hold an array of strings to populate the List<String> value.
     */
    @SerializedName("otherUserCompareStats")
    private val otherUserCompareStats: Map<String, List<String>>? = null

    @SerializedName("isShowPrivateLeagueDetailPage")
    private val isShowPrivateLeagueDetailPage: Boolean? = null

    @SerializedName("privateLeagueDetailPage")
    private val privateLeagueDetailPage: List<String>? = null

    @SerializedName("mdStatCards")
    private val mdStatCards: List<String>? = null

    @SerializedName("overallStatCards")
    private val overallStatCards: List<String>? = null

    @SerializedName("mdTrackingKey")
    private val mdTrackingKey: Map<String, String>? = null

    @SerializedName("is_all_private_league_collapsed")
    private val isAllPrivateLeagueCollapsed: Boolean? = null

    @SerializedName("leagueShareGraphicUrl")
    private val leagueShareGraphicUrl: String? = null

    @SerializedName("hakleague")
    private val hakLeague: String? = null

    @SerializedName("showThisSeasonCardInPlayerPopup")
    private val showThisSeasonCardInPlayerPopup: Boolean? = null

    /**
     * The key newJoineeMemberListUrl is stored under a longer property name that adds a league
     * prefix.
     */
    @SerializedName("newJoineeMemberListUrl")
    private val leagueNewJoineeMemberListUrl: String? = null

    @SerializedName("newJoineeLeaguesUrl")
    private val newJoineeLeaguesUrl: String? = null

    @SerializedName("privateLeagueStatsUrl")
    private val privateLeagueStatsUrl: String? = null

    @SerializedName("useDefaultShareLoadUrl")
    private val useDefaultShareLoadUrl: Boolean? = null

    /**
     * The key useNewJoineeBuster maps to a property with a different, longer name. Only the
     * annotation string links them.
     */
    @SerializedName("useNewJoineeBuster")
    private val useBusterForNewlyJoinedLeagueApi: Boolean? = null

    @SerializedName("leagueShareAchievementPath")
    private val leagueAchievementPath: String? = null

    @SerializedName("isAchievementEnabled")
    private val isAchievementEnabled: Boolean? = null

    @SerializedName("optimizeLeaderboardApiCallHit")
    private val optimizeLeaderboardApiCallHit: Boolean? = null

    @SerializedName("optimizeBusterChanges")
    private val optimizeBusterChanges: Boolean? = null

    @SerializedName("isHomeAwayTeamEnable")
    private val isHomeAwayTeamEnable: Boolean? = null

    @SerializedName("newFormatArticleLinkVisible")
    private val newFormatArticleLinkVisible: Boolean? = null

    /**
     * The JSON key carries an Android suffix that the property name drops.
     */
    @SerializedName("newFormatArticleIdsAndroid")
    private val newFormatArticleIds: Map<String, String>? = null

    @SerializedName("pots_color")
    private val potsColor: Map<String, String>? = null

    /**
     * A Map<String, Boolean> needs JSON boolean values. Each map key is whatever member name the
     * feed sends.
     */
    @SerializedName("playerPopupShowTBCFixture")
    private val playerPopupShowTBCFixture: Map<String,Boolean>? = null

    @SerializedName("teamsShortCode")
    private val teamsShortCode: Map<String,String>? =null

    @SerializedName("useClearUserLogicInInitGame")
    private val useClearUserLogicInInitGame: Boolean? = null

    /**
     * The feed key is spelled leadeboardPhaseLastMdId, which differs from the property name. The
     * annotation, not the property, has to match the feed for this value to arrive.
     */
    @SerializedName("leadeboardPhaseLastMdId")
    private val leaderBoardPhaseLastMdId: Int? = null

    /**
     * SerializedName(value = ...) is equivalent to the positional form used elsewhere. PORoundMDs
     * is read as a list of integers, like unlimitedTransferMDs.
     */
    @SerializedName(value = "PORoundMDs")
    private val poRoundMDs: List<Int>? = null

    /**
     * This field uses the same named-argument annotation form as the one above. The field stays
     * null when the feed lacks the key.
     */
    @SerializedName(value = "placeHolderPlayerJerseyImgUrl")
    private val placeHolderPlayerJerseyImgUrl: String? = null




}
