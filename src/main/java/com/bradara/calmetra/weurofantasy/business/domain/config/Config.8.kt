/*
 * Holds the app's configuration values as one immutable object: endpoint URLs and paths, feature
 * switches, load-more page sizes, lists of stat cards and slider entries, maintenance state, and
 * lookup maps keyed by string. It has no behaviour of its own, and other code reads its properties
 * once an instance exists. Properties typed with ? may be null, so readers must handle that case.
 * The others, including every list and map, must be given when the object is built. Both
 * maintenance types come from the uclfantasy package, while the rest are resolved from this one.
 */
package com.bradara.calmetra.weurofantasy.business.domain.config

import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.Maintenance
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.MaintenanceAndroid

/**
 * As a data class, equals and hashCode compare every constructor property, and the lists and maps
 * are compared by their contents. copy(...) changes a few fields without restating the rest, and
 * toString prints all values, URLs included. No parameter has a default, so each constructor call
 * must pass every argument. A new non-null parameter breaks each existing call unless it is given
 * a default or made nullable.
 */
data class Config(

    val competitionClientId: Int?,

    val gkJerseyImgUrl: String?,
    val playerJerseyImgUrl: String?,
    val eNDPOINTPLAYERIMAGE: String?,
    val eNDPOINTPLAYERPOPUPIMAGE: String?,

    val constraintsUrl: String?,

    val compositionUrl: String?,

    val togglerValues: List<TogglerValue>?,

    val subsTogglerValues: List<TogglerValue>?,

    val offset: Int,

    val preTourTransferFilterColumn: List<TransferFilterColumn>,

    val showPlayerKitsMsg: Int,

    val uclRedirectUrl: String?,

    val showShareTeam: Boolean,

    val shareTeamUrl: String,

    val shareDefaultAspectRatio: String,

    val unlimitedTransferMDs: List<Int>?,

    val maintenance: List<Maintenance>,

    val partners: String,

    val feedUrl: String?,

    val domesticFormUrl: String?,

    val domesticArticleUrl: String?,

    val seasonStatsUrl: String,

    val eotStatsCards: List<String>,

    val showDomesticFormInPlayer: Boolean,

    val playerOfTheMatchURL: String?,

    val filterTogglerDefault: Int,

    val filterTogglerValues: List<FilterToggle>,

    val matchBuildUpUrl: String?,

    val matchLineUpUrl: String?,

    val showAggregateOrPenalty: Boolean,

    val showMyTeamFilterPopup: Boolean,

    val eotSlider: List<EotSlider>,

    val dreamTeamUrl: String,

    val dreamTeamImg: String,

    val eosTeamUrl: String,

    val eosTeamImg: String,

    val eosImageId: Int,

    val page1loadMoreCount: Int,

    val page2loadMoreCount: Int,

    val loadMoreCountSetting: Int,


    val showDreamTeam: Boolean,

    val eotHeaderImg: String,

    val seasonStatsTracking: Map<String, SeasonStatsTracking>?,

    val maintenanceAndroid: MaintenanceAndroid?,

    val comingSoonMaintenance: Boolean,

    val maintenanceImageUrl: String,

    val tryOnWebUrl: String,

    val editorialRulesArticleId: String,

    val editorialCarouselTag: String,

    val uefaBaseUrl: Map<String, String>?,

    val matchBuildUpPath: String?,
    val matchLineUpPath: String?,
    val standingColumns: StandingColumns?,

    val privateLeagueCompareButtonEnabled: Boolean,

    val publicLeagueCompareButtonEnabled: Boolean,

    val minMemberInDetailPrivateLeague: Int,

    val maxMemberInDetailPrivateLeague: Int,

    val otherUserCompareStats: Map<String, List<String>>,

    val isShowPrivateLeagueDetailPage: Boolean,

    val privateLeagueDetailPage: List<PrivateLeagueDetailCardType>,

    val mdStatCards: List<PrivateLeagueMDStatsCardType>,

    val overallStatCards: List<PrivateLeagueOverallStatsCardType>,

    val mdTrackingKey: Map<String, String>,
    val isAllPrivateLeagueCollapsed: Boolean,

    val leagueShareGraphicUrl: String?,

    val hakLeague: String?,

    val showThisSeasonCardInPlayerPopup: Boolean,

    val leagueNewJoineeMemberListUrl: String?,

    val newJoineeLeaguesUrl: String?,

    val privateLeagueStatsUrl: String?,

    val useDefaultShareLoadUrl: Boolean?,
    val useBusterForNewlyJoinedLeagueApi: Boolean?,
    val leagueShareAchievementPath: String?,

    val isAchievementEnabled: Boolean?,

    val optimizeLeaderboardApiCallHit: Boolean?,

    val optimizeBusterChanges: Boolean?,

    val isHomeAwayTeamEnable: Boolean?,

    val newFormatArticleLinkVisible: Boolean?,

    val newFormatArticleIds: Map<String, String>?,

    val potsColor: Map<String, String>,

    val playerPopupShowTBCFixture: Map<String, Boolean>,

    val teamsShortCode: Map<String, String>,
)
