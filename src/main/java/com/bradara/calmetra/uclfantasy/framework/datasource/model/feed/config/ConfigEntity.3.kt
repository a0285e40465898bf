/*
 * Holds the app's remote configuration feed as one type that serves both as the Gson target when
 * the JSON is parsed and as a Room table row for local storage. Each property maps to a JSON key
 * through its serialized name, so the Kotlin names need not match the feed. Nested lists, maps and
 * objects such as card definitions, slider items, image versions and home cards stay inside the
 * same row rather than in tables of their own. Readers take endpoint URLs, feature flags, matchday
 * ids and display defaults from this row.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room names the table after the class, ConfigEntity, and uses id as its only primary key. The
 * property id has no serialized name, so Gson fills it from a JSON key spelled "id". Every other
 * property is nullable, so a key missing from the feed is left null, and callers have to handle
 * that case. Room cannot store List, Map or nested object properties as columns directly, so it
 * persists them only through type converters registered on the database. For
 * leaderBoardPhaseLastMdId, Gson reads either of the two listed keys; if a feed carries both, the
 * key read last wins. When Gson writes this object back out, it always uses the first name.
 */
@Entity
data class ConfigEntity(
    @PrimaryKey
    val id: Int,
    // Team Resource Endpoints
    @SerializedName("END_POINT_TEAM_IMAGE")
    val eNDPOINTTEAMIMAGE: String?,
    @SerializedName("END_POINT_PLAYER_IMAGE")
    val eNDPOINTPLAYERIMAGE: String?,
    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    val eNDPOINTPLAYERPOPUPIMAGE: String?,
    @SerializedName("hakleague")
    val hakLeague: String?,
    // Time Configuration
    @SerializedName("HeartbeatInterval")
    val heartbeatInterval: Int?,
    // General Constraints & Defaults
    @SerializedName("defaultSortBy")
    val defaultSortBy: String?,
    @SerializedName("DREAM_TEAM_IMG")
    val dreamTeamImg: String?,
    @SerializedName("fixturesUrl")
    val fixturesUrl: String?,
    // URLs & Config Endpoints
    @SerializedName("constraintsUrl")
    val constraintsUrl: String?,
    @SerializedName("compositionUrl")
    val compositionUrl: String?,
    @SerializedName("gkJerseyImgUrl")
    val gkJerseyImgUrl: String?,
    @SerializedName("EOTHeaderImg")
    val eotHeaderImg: String?,
    @SerializedName("dismissibleCards")
    val dismissibleCards: List<DismissibleCardE>?,
    // Competition & League Configs
    @SerializedName("knockoutMDID")
    val knockoutMDID: Int?,
    @SerializedName("goalTimeoutSec")
    val goalTimeoutSec: Int?,
    // URLs & Config Endpoints
    @SerializedName("fetchTeamsUrl")
    val fetchTeamsUrl: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("filterTogglerDefault")
    val filterTogglerDefault: Int?,
    @SerializedName("filterTogglerValues")
    val filterTogglerValues: List<FilterToggleE>?,
    @SerializedName("comingSoonMaintenance")
    val comingSoonMaintenance: Boolean?,
    @SerializedName("editorialRulesArticleId")
    val editorialRulesArticleId: String?,
    @SerializedName("editorialCarouselId")
    val editorialCarouselId: String?,
    // URLs & Config Endpoints
    @SerializedName("domesticFormUrl")
    val domesticFormUrl: String?,
    @SerializedName("EOTSlider")
    val eotSlider: List<EotSliderE>?,
    @SerializedName("EotStatsCards")
    val eotStatsCards: List<String>?,
    // URLs & Config Endpoints
    @SerializedName("domestic_article_url")
    val domesticArticleUrl: String?,
    @SerializedName("EOSImageId")
    val eosImageId: Int?,
    // Competition & League Configs
    @SerializedName("competitionClientId")
    val competitionClientId: Int?,
    @SerializedName("list")
    val list: String?,
    // URLs & Config Endpoints
    @SerializedName("FEED_BASE_URL")
    val feedUrl: String?,
    @SerializedName("cardConstants")
    val cardConstants: Map<String, Map<String, String>>?,
    @SerializedName("IMAGE_BASE_URL")
    val imageBaseUrl: String?,
    @SerializedName("howToScore")
    val howToScore: HowToScoreE?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("adbanner")
    val adBanner: Map<String, String>?,
    // Competition & League Configs
    @SerializedName("leagueShareAchievementPath")
    val leagueAchievementPath: String?,
    // URLs & Config Endpoints
    @SerializedName("gamercardUrl")
    val gamercardUrl: String?,
    @SerializedName("GAMEPLAY_BASE_URL")
    val gameplayBaseUrl: String?,
    @SerializedName("GAMEPLAY_USER_BASE_URL")
    val gameplayUserBaseUrl: String?,
    @SerializedName("LEAGUE_BASE_URL")
    val leagueBaseUrl: String?,
    @SerializedName("LEADERBOARD_BASE_URL")
    val leaderboardBaseUrl: String?,
    @SerializedName("ImgVersions")
    val imgVersions: ImgVersionsEntity?,
    //Competition & League Configs
    @SerializedName("leaderBoardPhaseLastMdId", alternate = ["leadeboardPhaseLastMdId"])
    val leaderBoardPhaseLastMdId: Int?,
    @SerializedName("homeCards")
    val homeCards: HomeCardsEntity?,
    @SerializedName("idpArticleIdsAndroid")
    val idpArticleIdsAndroid: String?,
    @SerializedName("enableEditorialCardAndroidUCL")
    val enableEditorialCardAndroidUCL: Boolean?,
    )
