/*
 * Holds one parsed app configuration as a single object that Gson fills from JSON and Room stores
 * as a table row. Each property takes its value from the JSON key named in its @SerializedName
 * annotation. The Kotlin name often differs from that key: feedUrl reads FEED_BASE_URL, and
 * leaderBoardPhaseLastMdId reads leadeboardPhaseLastMdId. Every field except id is nullable, so a
 * key missing from the feed gives null rather than a parse failure, and readers must check each
 * value before use.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class ConfigEntity(

    @SerializedName("END_POINT_TEAM_IMAGE")
    val eNDPOINTTEAMIMAGE: String?,
    @SerializedName("fixturesUrl")
    val fixturesUrl: String?,
    @SerializedName("ImgVersions")
    val imgVersions: ImgVersionsEntity?,
    @SerializedName("gkJerseyImgUrl")
    val gkJerseyImgUrl: String?,
    @SerializedName("END_POINT_PLAYER_IMAGE")
    val eNDPOINTPLAYERIMAGE: String?,
    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    val eNDPOINTPLAYERPOPUPIMAGE: String?,
    @SerializedName("constraintsUrl")
    val constraintsUrl: String?,
    @SerializedName("defaultSortBy")
    val defaultSortBy: String?,
    @SerializedName("defaultSortAscending")
    val defaultSortAscending: Boolean?,
    @SerializedName("GAMEPLAY_BASE_URL")
    val gameplayBaseUrl: String?,
    @SerializedName("GAMEPLAY_USER_BASE_URL")
    val gameplayUserBaseUrl: String?,
    @SerializedName("HeartbeatInterval")
    val heartbeatInterval: Int?,
    @SerializedName("gamercardUrl")
    val gamercardUrl: String?,
    @SerializedName("LEAGUES_BASE_URL")
    val leaguesBaseUrl: String?,
    @SerializedName("homeCards")
    val homeCards: HomeCardsEntity?,
    @SerializedName("LEADERBOARD_BASE_URL")
    val leaderboardBaseUrl: String?,
    @SerializedName("dismissibleCards")
    val dismissibleCards: List<DismissibleCardE>?,
    @SerializedName("LEAGUE_BASE_URL")
    val leagueBaseUrl: String?,
    @SerializedName("knockoutMDID")
    val knockoutMDID: Int?,
    @SerializedName("leagueReactivate")
    val leagueReactivate: String?,
    @SerializedName("IMAGE_BASE_URL")
    val imageBaseUrl: String?,
    @SerializedName("howToScore")
    val howToScore: HowToScoreE?,
    @SerializedName("goalTimeoutSec")
    val goalTimeoutSec: Int?,
    @SerializedName("fetchTeamsUrl")
    val fetchTeamsUrl: String?,
    @SerializedName("list")
    val list: String?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("FEED_BASE_URL")
    val feedUrl: String?,
    @SerializedName("domesticFormUrl")
    val domesticFormUrl: String?,
    @SerializedName("domestic_article_url")
    val domesticArticleUrl: String?,
    @SerializedName("EotStatsCards")
    val eotStatsCards: List<String>?,
    @SerializedName("filterTogglerDefault")
    val filterTogglerDefault: Int?,
    @SerializedName("filterTogglerValues")
    val filterTogglerValues: List<FilterToggleE>?,

    @PrimaryKey
    val id: Int,

    @SerializedName("EOTSlider")
    val eotSlider: List<EotSliderE>?,
    @SerializedName("DREAM_TEAM_URL")
    val dreamTeamUrl: String?,
    @SerializedName("DREAM_TEAM_IMG")
    val dreamTeamImg: String?,
    @SerializedName("EOS_TEAM_URL")
    val eosTeamUrl: String?,
    @SerializedName("EOS_TEAM_IMG")
    val eosTeamImg: String?,
    @SerializedName("EOSImageId")
    val eosImageId: Int?,
    @SerializedName("EOTHeaderImg")
    val eotHeaderImg: String?,
    @SerializedName("editorialRulesArticleId")
    val editorialRulesArticleId: String?,
    @SerializedName("editorialCarouselId")
    val editorialCarouselId: String?,
    @SerializedName("leagueShareGraphicUrl")
    val leagueShareGraphicUrl: String?,
    @SerializedName("hakleague")
    val hakLeague: String?,
    @SerializedName("newJoineeMemberListUrl")
    val leagueNewJoineeMemberListUrl: String?,
    @SerializedName("leagueShareAchievementPath")
    val leagueAchievementPath: String?,
    @SerializedName("leadeboardPhaseLastMdId")
    val leaderBoardPhaseLastMdId: Int?
)
