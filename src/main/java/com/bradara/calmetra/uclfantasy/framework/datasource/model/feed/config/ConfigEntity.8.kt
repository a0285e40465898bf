/*
 * Holds one configuration feed record that Gson parses from JSON and Room stores as a table row.
 * Gson matches each JSON key through its @SerializedName value, while Room names each column after
 * the Kotlin property. The same field can therefore be read under one name and stored under
 * another, as with END_POINT_PLAYER_IMAGE and eNDPOINTPLAYERIMAGE. Every field except id is
 * nullable, so a key that is missing from the feed or sent as null ends up null, and readers have
 * to handle that.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class ConfigEntity(

    @SerializedName("competitionClientId")
    val competitionClientId: Int?,

    @SerializedName("gkJerseyImgUrl")
    val gkJerseyImgUrl: String?,

    @SerializedName("playerJerseyImgUrl")
    val playerJerseyImgUrl: String?,
    @SerializedName("END_POINT_PLAYER_IMAGE")
    val eNDPOINTPLAYERIMAGE: String?,

    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    val eNDPOINTPLAYERPOPUPIMAGE: String?,

    @SerializedName("matchBuildUpUrl")
    val matchBuildUpUrl: String?,

    @SerializedName("matchLineUpUrl")
    val matchLineUpUrl: String?,

    @SerializedName("showAggregateOrPenalty")
    val showAggregateOrPenalty: Boolean?,

    @SerializedName("showMyTeamFilterPopup")
    val showMyTeamFilterPopup: Boolean?,

    @PrimaryKey
    val id: Int,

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
    val showThisSeasonCardInPlayerPopup: Boolean?

)
