/*
 * Describes one row of cached configuration for the app. Gson fills it from the configuration
 * JSON, and Room stores it in a table. The first block of properties carries @SerializedName,
 * which binds each one to a fixed JSON key, including upper-case keys such as "TOUR_ID". The later
 * properties carry only @ColumnInfo, which renames their database column. Gson reads those later
 * properties under their Kotlin property names unless the Gson instance is set up with a different
 * naming policy. The data passes straight through: JSON is parsed into this class, the class is
 * written as a row, and the row is read back, with no logic of its own on the way.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

@Entity
data class ConfigEntity(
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
    val togglerValues: MutableList<TogglerValueEntity>?,
    @SerializedName("SubstogglerValues")
    val subsTogglerValues: MutableList<TogglerValueEntity>?,
    @SerializedName("defaultSortBy")
    val defaultSortBy: String?,
    @SerializedName("sortByArr")
    val sortByArr: MutableList<String>?,
    @SerializedName("recommendation")
    val recommendation: MutableList<RecommendationEntity>?,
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
    @ColumnInfo(name = "post_error_status")
    val postErrorStatusEntity: PostErrorStatusEntity?,
    @ColumnInfo(name = "dismissible_cards")
    val dismissibleCards: MutableList<String>?,
    @ColumnInfo(name = "min_join_length")
    val minJoinLength: Int?,
    @ColumnInfo(name = "leagues_base_url")
    val leagueBaseUrl: String?,
    @ColumnInfo(name = "knockout_md_id")
    val knockoutMDID: Int?,
    @ColumnInfo(name = "league_reactivate")
    val leagueReactivate: String?,
    @ColumnInfo(name = "prev_season_delete")
    val prevSeasonDelete: String?,
    @ColumnInfo(name = "rejoin_league")
    val reJoinLeague: String?,
    @ColumnInfo(name = "prev_season_member_delete")
    val prevSeasonMemberDelete: String?,
    @ColumnInfo(name = "image_base_url")
    val imageBaseUrl: String?,
    @ColumnInfo(name = "how_to_score")
    val howToScore: HowToScoreE?,
    @ColumnInfo(name = "goal_timeout_sec")
    val goalTimeoutSec: Int?,
    @ColumnInfo(name = "stats_keys")
    val statsKeys: MutableList<String>?,
    @ColumnInfo(name = "subs_default_toggler")
    val subsDefaultToggler: Int?,
    @ColumnInfo(name = "pick_your_players_default_toggler")
    val pickYourPlayersDefaultToggler: Int?,
    @ColumnInfo(name = "pick_your_starting_eleven_default_toggler")
    val pickYourStartingElevenDefaultToggler: Int?,
    @ColumnInfo(name = "pick_your_captain_default_toggler")
    val pickYourCaptainDefaultToggler: Int?,
    @ColumnInfo(name = "transfer_default_toggler")
    val transferDefaultToggler: Int?,
    @ColumnInfo(name = "setting_base_url")
    val settingBaseUrl: String?,
    @ColumnInfo(name = "update_team_name_url")
    val teamNameUpdateUrl: String?,
    @ColumnInfo(name = "ad_banner")
    val adBanner: Map<String, Any>?,
    @ColumnInfo(name = "pitch_sponsor_image_url")
    val pitchSponsorImageUrl: String?,
    @ColumnInfo(name = "fetch_teams_url")
    val fetchTeamsUrl: String?,
    @ColumnInfo(name = "track_constant")
    val trackConstant: Map<String, Map<String, @JvmSuppressWildcards Any>>?,
    @ColumnInfo(name = "tracking_keys")
    val trackingKeys: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "card_constants")
    val cardConstants: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "brand")
    val brand: String?,
    @ColumnInfo(name = "list")
    val list: String?,
    val index: Int?,
    @ColumnInfo(name = "rules_article_ids")
    val rulesArticleIds: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "rules_url")
    val rulesUrl: String?,
    @ColumnInfo(name = "transfer_filter_column")
    val transferFilterColumn: MutableList<String>?,
    @ColumnInfo(name = "pre_tour_transfer_filter_column")
    val preTourTransferFilterColumn: MutableList<String>?,
    @ColumnInfo(name = "show_player_kits_msg")
    val showPlayerKitsMsg: Int?,
    @ColumnInfo(name = "ucl_redirect_url")
    val uclRedirectUrl: String?,
    @ColumnInfo(name = "bool_show_share_team")
    val showShareTeam: Boolean?,
    @ColumnInfo(name = "new_onboard_flow_android")
    val newOnboardFlowAndroid: Boolean?,
    @ColumnInfo(name = "share_team_url")
    val shareTeamUrl: String?,
    @ColumnInfo(name = "share_default_aspect_ratio")
    val shareDefaultAspectRatio: String?,
    @ColumnInfo(name = "unlimited_transfer_mds")
    val unlimitedTransferMDs: MutableList<Int>?,
    @ColumnInfo(name = "maintenance")
    val maintenance: MutableList<MaintenanceE>?,
    @ColumnInfo(name = "feed_url")
    val feedUrl: String?,
    @ColumnInfo(name = "domestic_form_url")
    val domesticFormUrl: String?,
    @ColumnInfo(name = "partners_url")
    val partners: String?,
    @ColumnInfo(name = "domestic_article_url")
    val domesticArticleUrl: String?,
    @ColumnInfo(name = "top_scorer_url")
    val topScorerUrl: String?,
    @ColumnInfo(name = "eot_stats_cards")
    val eotStatsCards: MutableList<EotStatCardsE>?,
    @ColumnInfo(name = "show_domestic_form_in_player")
    val showDomesticFormInPlayer: Boolean?,
    @ColumnInfo(name = "player_of_the_match_url")
    val playerOfTheMatchURL: String?,
    @ColumnInfo(name = "filter_toggler_default")
    val filterTogglerDefault: Int?,
    @ColumnInfo(name = "filter_toggler_values")
    val filterTogglerValues: MutableList<Int>?,
    @ColumnInfo(name = "match_build_up_url")
    val matchBuildUpUrl: String?,
    @ColumnInfo(name = "match_line_up_url")
    val matchLineUpUrl: String?,
    @ColumnInfo(name = "show_aggregate_or_penalty")
    val showAggregateOrPenalty: Boolean?,
    @ColumnInfo(name = "show_my_team_filter_pop")
    val showMyTeamFilterPopup: Boolean?,
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "eot_stats_cards_slider")
    val eotSlider: MutableList<String>?,
    @ColumnInfo(name = "dream_team_img")
    val dreamTeamImg: String?,
    @ColumnInfo(name = "eos_image_id")
    val eosImageId: Int?,
    @ColumnInfo(name = "page_1_load_more_count")
    val page1loadMoreCount: Int?,
    @ColumnInfo(name = "page_2_load_more_count")
    val page2loadMoreCount: Int?,
    @ColumnInfo(name = "load_more_count_setting")
    val loadMoreCountSetting: Int?,
    @ColumnInfo(name = "show_dream_team")
    val showDreamTeam: Boolean?,
    @ColumnInfo(name = "eot_header_img")
    val eotHeaderImg: String?,
    @ColumnInfo(name = "tracking_constant")
    val seasonStatsTracking: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "maintenance_android")
    val maintenanceAndroid: MaintenanceAndroidE?,
    @ColumnInfo(name = "coming_soon_maintenance")
    val comingSoonMaintenance: Boolean?,
    @ColumnInfo(name = "maintenance_image")
    val maintenanceImageUrl: String?,
    @ColumnInfo(name = "try_on_web")
    val tryOnWebUrl: String?,
    @ColumnInfo(name = "editorial_rules_article_id")
    val editorialRulesArticleId: String?,
    @ColumnInfo(name = "editorial_carousel_id")
    val editorialCarouselId: String?,
    @ColumnInfo(name = "uefabaseurl")
    val uefaBaseUrl: Map<String, Any>?,
    @ColumnInfo(name = "matchBuildUpPath")
    val matchBuildUpPath: String?,
    @ColumnInfo(name = "matchLineUpPath")
    val matchLineUpPath: String?,
    @ColumnInfo(name = "standingColumns")
    val standingColumns: StandingColumnsE?,
    @ColumnInfo(name = "privateLeagueCompareButtonEnabled")
    val privateLeagueCompareButtonEnabled: Boolean?,
    @ColumnInfo(name = "publicLeagueCompareButtonEnabled")
    val publicLeagueCompareButtonEnabled: Boolean?,
    @ColumnInfo(name = "minMemberInDetailPrivateLeague")
    val minMemberInDetailPrivateLeague: Int?,
    @ColumnInfo(name = "maxMemberInDetailPrivateLeague")
    val maxMemberInDetailPrivateLeague: Int?,
    @ColumnInfo(name = "otherUserCompareStats")
    val otherUserCompareStats: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "showPrivateLeagueDetailPage")
    val isShowPrivateLeagueDetailPage: Boolean?,
    @ColumnInfo(name = "privateLeaguePage")
    val privateLeagueDetailPage: MutableList<String>?,
    @ColumnInfo(name = "mdStatCards")
    val mdStatCards: MutableList<MdStatCardsE>?,
    @ColumnInfo(name = "overallStatCards")
    val overallStatCards: MutableList<OverallStatCardsE>?,
    @ColumnInfo(name = "mdTrackingKey")
    val mdTrackingKey: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "isAllPrivateLeagueCollapsed")
    val isAllPrivateLeagueCollapsed: Boolean?,
    @ColumnInfo(name = "leagueShareGraphicUrl")
    val leagueShareGraphicUrl: String?,
    @ColumnInfo(name = "hakLeague")
    val hakLeague: String?,
    @ColumnInfo(name = "showThisSeasonCardInPlayerPopup")
    val showThisSeasonCardInPlayerPopup: Boolean?,
    @ColumnInfo(name = "leagueNewJoineeMemberListUrl")
    val leagueNewJoineeMemberListUrl: String?,
    @ColumnInfo(name = "newJoineeLeaguesUrl")
    val newJoineeLeaguesUrl: String?,
    @ColumnInfo(name = "privateLeagueStatsUrl")
    val privateLeagueStatsUrl: String?,
    @ColumnInfo(name = "useDefaultShareLoadUrl")
    val useDefaultShareLoadUrl: Boolean?,
    @ColumnInfo(name = "useBusterForNewlyJoinedLeagueApi")
    val useBusterForNewlyJoinedLeagueApi: Boolean?,
    @ColumnInfo(name = "leagueAchievementPath")
    val leagueAchievementPath: String?,
    @ColumnInfo(name = "isAchievementEnabled")
    val isAchievementEnabled: Boolean?,
    @ColumnInfo(name = "optimizeLeaderboardApiCallHit")
    val optimizeLeaderboardApiCallHit: Boolean?,
    @ColumnInfo(name = "optimizeBusterChanges")
    val optimizeBusterChanges: Boolean?,
    @ColumnInfo(name = "isHomeAwayTeamEnable")
    val isHomeAwayTeamEnable: Boolean?,
    @ColumnInfo(name = "newFormatArticleLinkVisible")
    val newFormatArticleLinkVisible: Boolean?,
    @ColumnInfo(name = "newFormatArticleIds")
    val newFormatArticleIds: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "potsColor")
    val potsColor: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "playerPopupShowTBCFixture")
    val playerPopupShowTBCFixture: Map<String, @JvmSuppressWildcards Any>?,
    @ColumnInfo(name = "useClearUserLogicInInitGame")
    val useClearUserLogicInInitGame: Boolean?,
    @ColumnInfo(name = "playerInfoFixturePotsVisible")
    val playerInfoFixturePotsVisible: Boolean?,
    @ColumnInfo(name = "leaderBoardPhaseLastMdId")
    val leaderBoardPhaseLastMdId: Int?,
    @ColumnInfo(name = "poRoundMds")
    val poRoundMDs: MutableList<Int>?,
    @ColumnInfo(name = "idpArticleIdsAndroid")
    val idpArticleIdsAndroid: String?,
    @ColumnInfo(name = "seasonRecapTutorial")
    val seasonRecapTutorial: SeasonRecapTutorial?,
    @ColumnInfo(name = "placeHolderPlayerJerseyImgUrl")
    val placeHolderPlayerJerseyImgUrl: String?,
    @ColumnInfo(name = "enableEditorialCardAndroidUCL")
    val enableEditorialCardAndroidUCL: Boolean?,
    @ColumnInfo(name = "privateLeagueCodes")
    val privateLeagueCodes: List<String>?,
    @ColumnInfo(name = "privateLeagueLeaderboardFilter")
    val privateLeagueLeaderboardFilter: Map<String, @JvmSuppressWildcards Any>?
)
