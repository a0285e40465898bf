package com.bradara.calmetra.weurofantasy.framework.datasource.model.feed.config

import androidx.room.Entity

import com.google.gson.annotations.SerializedName

/**
 * Feed configuration settings, each mapped to its JSON key.
 */
@Entity
data class ConfigEntity(
    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    val eNDPOINTPLAYERPOPUPIMAGE: String?,

    @SerializedName("constraintsUrl")
    val constraintsUrl: String?,

    @SerializedName("compositionUrl")
    val compositionUrl: String?,

    @SerializedName("loginUrl")
    val loginUrl: String?,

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

    @SerializedName("teamsShortCode")
    val teamsShortCode: Map<String, String>?,
)
