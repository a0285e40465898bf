/*
 * Holds one immutable set of app configuration: endpoint URLs and paths, per-request parameter
 * maps, default toggler positions, feature flags, paging counts and nested settings objects such
 * as card constants, sliders and stat-card lists. The primary constructor is the only one
 * declared, so any parameter without a default must be passed, including nullable ones like
 * tutorialCarousel or matchScoring that have to be given explicitly even when the value is null.
 * The class body replaces the data-class equals with a hand-written one that checks every
 * constructor property in declaration order and stops at the first difference. The compiler still
 * generates hashCode, toString, copy and the component functions from the same constructor list.
 */
package com.bradara.calmetra.weurofantasy.business.domain.config

import com.bradara.calmetra.uclfantasy.business.domain.constraint.Recommendation

/**
 * Private parameters such as competitionClientId, brand or feedUrl cannot be read from outside,
 * but as constructor properties they still count in equals, hashCode, toString and copy. The
 * request maps default to emptyMap(), so a caller that leaves out, say, saveTeam gets an empty map
 * rather than null, and a lookup on it returns null for any key. The toggler Ints default to 0, so
 * leaving one out and passing 0 give equal configs.
 */
data class Config(
    private val competitionClientId: Int? = null,
    private val eNDPOINTTEAMIMAGE: String? = null,
    val fixturesUrl: String? = null,
    val imgVersions: ImgVersions? = null,
    private val transUrl: String? = null,
    val tutorialCarousel: TutorialCarousel?,
    private val tOURID: Int? = null,
    val popupStatsUrl: String? = null,
    val playerUrl: String? = null,
    val gkJerseyImgUrl: String? = null,
    val playerJerseyImgUrl: String? = null,
    private val eNDPOINTPLAYERIMAGE: String? = null,
    private val eNDPOINTPLAYERPOPUPIMAGE: String? = null,
    private val constraintsUrl: String? = null,
    val compositionUrl: String? = null,
    val togglerValues: List<TogglerValue>? = null,
    private val subsTogglerValues: List<TogglerValue>? = null,
    private val recommendation: List<Recommendation>? = null,
    private val sortByArr: List<String>? = null,
    private val defaultSortBy: String? = null,
    val noLeagueOverviewCardImg: String? = null,
    val defaultSortAscending: Boolean? = null,
    private val teamsUrl: String? = null,
    private val loginUrl: String? = null,
    val gameplayBaseUrl: String? = null,
    private val gameplayUserBaseUrl: String? = null,
    private val platformIdIos: Int? = null,
    private val platformIdAndroid: Int? = null,
    private val maxFormationCompId: Int? = null,
    val mixedUrl: String? = null,
    val heartbeatInterval: Int? = null,
    val matchScoring: String?,
    val gamercardUrl: String? = null,
    private val validateTeamNameUrl: String? = null,
    val leaguesBaseUrl: String? = null,
    val playerScoring: String?,
    val privateLeague: String? = null,
    val publicLeague: String? = null,
    val matchDetailsUrl: String? = null,
    val homeCards: HomeCards? = null,
    val leaderboardBaseUrl: String? = null,
    val publicOverallSelf: String? = null,
    val publicOverallRank: String? = null,
    val publicCountrySelf: String? = null,
    val publicCountryRank: String? = null,
    val publicClubSelf: String? = null,
    val publicClubRank: String? = null,
    val publicKnockoutSelf: String? = null,
    val publicKnockoutRank: String? = null,
    val offset: Int,
    val nameYourTeam: Map<String, String> = emptyMap(),
    val createLeague: Map<String, String> = emptyMap(),
    val joinLeague: Map<String, String> = emptyMap(),
    val updateLeagueName: Map<String, String> = emptyMap(),
    val suspension: Map<String, String> = emptyMap(),
    val unSuspension: Map<String, String> = emptyMap(),
    val deleteLeague: Map<String, String> = emptyMap(),
    val leaveLeague: Map<String, String> = emptyMap(),
    val reJoinLeague: Map<String, String> = emptyMap(),
    val reActivateLeague: Map<String, String> = emptyMap(),
    val deletePreviousLeague: Map<String, String> = emptyMap(),
    val deletePreviousMembersLeague: Map<String, String> = emptyMap(),
    val saveTeam: Map<String, String> = emptyMap(),
    val transfers: Map<String, String> = emptyMap(),
    val saveCaptain: Map<String, String> = emptyMap(),
    val substitutions: Map<String, String> = emptyMap(),
    val favClub: Map<String, String>,
    val dismissibleCards: List<DismissibleCard>? = null,
    val minJoinCodeLength: Int = 0,
    val leagueBaseUrl: String? = null,
    val knockoutMDID: Int? = null,
    val leagueReactivatePath: String? = null,
    val prevSeasonDeletePath: String? = null,
    val reJoinLeaguePath: String? = null,
    val prevSeasonMemberDeletePath: String? = null,
    val imageBaseUrl: String? = null,
    val howToScore: HowToScore?,
    val goalTimeoutSec: Int = 0,
    val statsKeys: List<String> = emptyList(),
    val subsDefaultToggler: Int = 0,
    val settingBaseUrl: String = "",
    val teamNameUpdateUrl: String = "",
    val pickYourPlayersDefaultToggler: Int = 0,
    val pickYourStartingElevenDefaultToggler: Int = 0,
    val pickYourCaptainDefaultToggler: Int = 0,
    val pickYourSaveTeamDefaultToggler: Int = 0,
    val transferDefaultToggler: Int = 0,
    val adBanner: Map<String, String> = emptyMap(),
    val pitchSponsorImageUrl: String? = null,
    val fetchTeamsUrl: String,
    val trackConstant: Map<String, String>?,
    val trackingKeys: List<String>,
    val cardConstants: CardConstants,
    private val brand: String,
    val list: Map<String, String> = emptyMap(),
    val index: Int = 0,
    val rulesArticleIds: Map<String, Int> = emptyMap(),
    val rulesUrl: String?,
    val transferFilterColumn: String,
    val preTourTransferFilterColumn: String?,
    val showPlayerKitsMsg: Boolean,
    val uclRedirectUrl: String = "",
    val showShareTeam: Boolean,
    val shareTeamUrl: String,
    val shareDefaultAspectRatio: Float?,
    val unlimitedTransferMDs: Boolean?,
    val maintenance: Boolean?,
    val partners: List<Partner>,
    private val feedUrl: String? = null,
    private val domesticFormUrl: String? = null,
    private val domesticArticleUrl: String? = null,
    val seasonStatsUrl: String? = null,
    val eotStatsCards: List<EOTStat>,
    val showDomesticFormInPlayer: Boolean,
    val playerOfTheMatchURL: String?,
    val filterTogglerDefault: Int = 0,
    val filterTogglerValues: List<TogglerValue>?,
    val matchBuildUpUrl: String?,
    val matchLineUpUrl: String?,
    val showAggregateOrPenalty: Boolean,
    val showMyTeamFilterPopup: Boolean,
    val eotSlider: EotSlider,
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
    val seasonStatsTracking: Boolean?,
    val maintenanceAndroid: Boolean?,
    val comingSoonMaintenance: Boolean,
    val maintenanceImageUrl: String? = null,
    val tryOnWebUrl: String,
    val editorialRulesArticleId: Int? = null,
    private val editorialCarouselTag: String,
    val uefaBaseUrl: String,
    val matchBuildUpPath: String,
    val matchLineUpPath: String,
    val standingColumns: String = "",
    val privateLeagueCompareButtonEnabled: Boolean,
    val publicLeagueCompareButtonEnabled: Boolean,
    val minMemberInDetailPrivateLeague: Int,
    val maxMemberInDetailPrivateLeague: Int,
    val otherUserCompareStats: List<String>?,
    val isShowPrivateLeagueDetailPage: Boolean,
    val privateLeagueDetailPage: PrivateLeagueDetailPage,
    val mdStatCards: List<MDStat>,
    val overallStatCards: List<OverallStat>,
    val mdTrackingKey: String,
    val isAllPrivateLeagueCollapsed: Boolean,
    val leagueShareGraphicUrl: String,
    val hakLeague: Boolean?,
    val showThisSeasonCardInPlayerPopup: Boolean,
    val leagueNewJoineeMemberListUrl: String?,
    val newJoineeLeaguesUrl: String?,
    val privateLeagueStatsUrl: String,
    val useDefaultShareLoadUrl: Boolean? = null,
    val useBusterForNewlyJoinedLeagueApi: Boolean?,
    val leagueShareAchievementPath: String,
    val isAchievementEnabled: Boolean?,
    val optimizeLeaderboardApiCallHit: Boolean?,
    val optimizeBusterChanges: Boolean?,
    val isHomeAwayTeamEnable: Boolean?,
    val newFormatArticleLinkVisible: Boolean?,
    val newFormatArticleIds: List<String>?,
    val potsColor: Map<String, String>?,
    val playerPopupShowTBCFixture: Boolean?,
    val teamsShortCode: String,
    val useClearUserLogicInInitGame: Boolean?,
    val leaderBoardPhaseLastMdId: Int?,
    val placeHolderPlayerJerseyImgUrl: String,
    val poRoundMDs: List<Int>?,
) {
    // Decides equality by checking identity, then type, then each of the constructor properties in
    // turn, returning false at the first one that differs. Because only equals is written by hand,
    // the generated hashCode still covers every constructor property. A property added to the
    // constructor must be added here too. Otherwise two configs that differ only in that property
    // would compare equal yet could hash differently, which breaks lookups in hash-based sets and
    // maps.
    override fun equals(other: Any?): Boolean {
        // Comparing an instance with itself returns true at once, without walking the property
        // list or any nested collection.
        if (this === other) return true
        // Data classes cannot be open, so this check accepts only Config instances and rejects
        // null. After it, other is smart-cast, which lets the checks below read other's private
        // properties. Private members are visible within their own class.
        if (other !is Config) return false
        // On nullable values, != is null-safe: two nulls are equal, while null against any value
        // is unequal. So a config built without competitionClientId differs from one built with 0.
        if (competitionClientId != other.competitionClientId) return false
        if (eNDPOINTTEAMIMAGE != other.eNDPOINTTEAMIMAGE) return false
        if (fixturesUrl != other.fixturesUrl) return false
        // Nested settings objects are compared through their own equals, so the result of this
        // line and of similar lines depends on how those types define equality.
        if (imgVersions != other.imgVersions) return false
        if (transUrl != other.transUrl) return false
        if (tutorialCarousel != other.tutorialCarousel) return false
        if (tOURID != other.tOURID) return false
        if (popupStatsUrl != other.popupStatsUrl) return false
        if (playerUrl != other.playerUrl) return false
        if (gkJerseyImgUrl != other.gkJerseyImgUrl) return false
        if (playerJerseyImgUrl != other.playerJerseyImgUrl) return false
        if (eNDPOINTPLAYERIMAGE != other.eNDPOINTPLAYERIMAGE) return false
        if (eNDPOINTPLAYERPOPUPIMAGE != other.eNDPOINTPLAYERPOPUPIMAGE) return false
        if (constraintsUrl != other.constraintsUrl) return false
        if (compositionUrl != other.compositionUrl) return false
        // List equality is element by element and depends on order. A null list is not equal to an
        // empty one. For example, if togglerValues is null in one config and emptyList() in the
        // other, this returns false.
        if (togglerValues != other.togglerValues) return false
        if (subsTogglerValues != other.subsTogglerValues) return false
        // The elements of this list have the imported Recommendation type and are compared with
        // that type's equals, in list order.
        if (recommendation != other.recommendation) return false
        if (sortByArr != other.sortByArr) return false
        if (defaultSortBy != other.defaultSortBy) return false
        if (noLeagueOverviewCardImg != other.noLeagueOverviewCardImg) return false
        if (defaultSortAscending != other.defaultSortAscending) return false
        if (teamsUrl != other.teamsUrl) return false
        if (loginUrl != other.loginUrl) return false
        if (gameplayBaseUrl != other.gameplayBaseUrl) return false
        if (gameplayUserBaseUrl != other.gameplayUserBaseUrl) return false
        if (platformIdIos != other.platformIdIos) return false
        if (platformIdAndroid != other.platformIdAndroid) return false
        if (maxFormationCompId != other.maxFormationCompId) return false
        if (mixedUrl != other.mixedUrl) return false
        if (heartbeatInterval != other.heartbeatInterval) return false
        // matchScoring and playerScoring have no defaults and must be passed to the constructor.
        // They are compared by string content, not by reference.
        if (matchScoring != other.matchScoring) return false
        if (gamercardUrl != other.gamercardUrl) return false
        if (validateTeamNameUrl != other.validateTeamNameUrl) return false
        if (leaguesBaseUrl != other.leaguesBaseUrl) return false
        if (playerScoring != other.playerScoring) return false
        if (privateLeague != other.privateLeague) return false
        if (publicLeague != other.publicLeague) return false
        if (matchDetailsUrl != other.matchDetailsUrl) return false
        if (homeCards != other.homeCards) return false
        if (leaderboardBaseUrl != other.leaderboardBaseUrl) return false
        if (publicOverallSelf != other.publicOverallSelf) return false
        if (publicOverallRank != other.publicOverallRank) return false
        if (publicCountrySelf != other.publicCountrySelf) return false
        if (publicCountryRank != other.publicCountryRank) return false
        if (publicClubSelf != other.publicClubSelf) return false
        if (publicClubRank != other.publicClubRank) return false
        if (publicKnockoutSelf != other.publicKnockoutSelf) return false
        if (publicKnockoutRank != other.publicKnockoutRank) return false
        // offset is a required non-null Int, so this is a plain value comparison with no null
        // case.
        if (offset != other.offset) return false
        // Map equality looks only at keys and their values, not insertion order. So
        // {"a":"1","b":"2"} equals {"b":"2","a":"1"}. A map left at its emptyMap() default equals
        // any empty map passed in, so the two configs cannot be told apart here.
        if (nameYourTeam != other.nameYourTeam) return false
        if (createLeague != other.createLeague) return false
        if (joinLeague != other.joinLeague) return false
        if (updateLeagueName != other.updateLeagueName) return false
        if (suspension != other.suspension) return false
        if (unSuspension != other.unSuspension) return false
        if (deleteLeague != other.deleteLeague) return false
        if (leaveLeague != other.leaveLeague) return false
        if (reJoinLeague != other.reJoinLeague) return false
        if (reActivateLeague != other.reActivateLeague) return false
        if (deletePreviousLeague != other.deletePreviousLeague) return false
        if (deletePreviousMembersLeague != other.deletePreviousMembersLeague) return false
        if (saveTeam != other.saveTeam) return false
        if (transfers != other.transfers) return false
        if (saveCaptain != other.saveCaptain) return false
        if (substitutions != other.substitutions) return false
        // Unlike the request maps above it, favClub has no default and must always be given.
        if (favClub != other.favClub) return false
        // dismissibleCards is nullable, so a config without cards (null) and one with an empty
        // list are unequal here.
        if (dismissibleCards != other.dismissibleCards) return false
        // minJoinCodeLength defaults to 0, so leaving it out and passing 0 cannot be told apart by
        // equality.
        if (minJoinCodeLength != other.minJoinCodeLength) return false
        if (leagueBaseUrl != other.leagueBaseUrl) return false
        if (knockoutMDID != other.knockoutMDID) return false
        if (leagueReactivatePath != other.leagueReactivatePath) return false
        if (prevSeasonDeletePath != other.prevSeasonDeletePath) return false
        if (reJoinLeaguePath != other.reJoinLeaguePath) return false
        if (prevSeasonMemberDeletePath != other.prevSeasonMemberDeletePath) return false
        if (imageBaseUrl != other.imageBaseUrl) return false
        if (howToScore != other.howToScore) return false
        if (goalTimeoutSec != other.goalTimeoutSec) return false
        // statsKeys defaults to an empty list rather than null. Two configs that both leave it out
        // therefore pass this check, and order matters once keys are present: ["a","b"] differs
        // from ["b","a"].
        if (statsKeys != other.statsKeys) return false
        if (subsDefaultToggler != other.subsDefaultToggler) return false
        if (settingBaseUrl != other.settingBaseUrl) return false
        if (teamNameUpdateUrl != other.teamNameUpdateUrl) return false
        if (pickYourPlayersDefaultToggler != other.pickYourPlayersDefaultToggler) return false
        if (pickYourStartingElevenDefaultToggler != other.pickYourStartingElevenDefaultToggler) return false
        if (pickYourCaptainDefaultToggler != other.pickYourCaptainDefaultToggler) return false
        if (pickYourSaveTeamDefaultToggler != other.pickYourSaveTeamDefaultToggler) return false
        if (transferDefaultToggler != other.transferDefaultToggler) return false
        // adBanner is another map with an emptyMap() default. Entry order does not matter, and a
        // missing key and an empty map behave the same way here.
        if (adBanner != other.adBanner) return false
        if (pitchSponsorImageUrl != other.pitchSponsorImageUrl) return false
        if (fetchTeamsUrl != other.fetchTeamsUrl) return false
        // trackConstant is a nullable map with no default, so a null map and an empty map count as
        // different configurations.
        if (trackConstant != other.trackConstant) return false
        if (trackingKeys != other.trackingKeys) return false
        if (cardConstants != other.cardConstants) return false
        // brand is private and has no default. It still decides equality even though no caller
        // outside the class can read it.
        if (brand != other.brand) return false
        if (list != other.list) return false
        if (index != other.index) return false
        // Map<String, Int> values are compared as boxed Integer objects through equals, so equal
        // numbers match even when they are separate instances.
        if (rulesArticleIds != other.rulesArticleIds) return false
        if (rulesUrl != other.rulesUrl) return false
        if (transferFilterColumn != other.transferFilterColumn) return false
        if (preTourTransferFilterColumn != other.preTourTransferFilterColumn) return false
        if (showPlayerKitsMsg != other.showPlayerKitsMsg) return false
        if (uclRedirectUrl != other.uclRedirectUrl) return false
        if (showShareTeam != other.showShareTeam) return false
        if (shareTeamUrl != other.shareTeamUrl) return false
        if (shareDefaultAspectRatio != other.shareDefaultAspectRatio) return false
        if (unlimitedTransferMDs != other.unlimitedTransferMDs) return false
        if (maintenance != other.maintenance) return false
        // partners is a required list, compared element by element in order with each Partner's
        // equals.
        if (partners != other.partners) return false
        if (feedUrl != other.feedUrl) return false
        if (domesticFormUrl != other.domesticFormUrl) return false
        if (domesticArticleUrl != other.domesticArticleUrl) return false
        if (seasonStatsUrl != other.seasonStatsUrl) return false
        // eotStatsCards, mdStatCards and overallStatCards are each compared as ordered lists. Two
        // configs with the same cards in a different order are not equal.
        if (eotStatsCards != other.eotStatsCards) return false
        if (showDomesticFormInPlayer != other.showDomesticFormInPlayer) return false
        if (playerOfTheMatchURL != other.playerOfTheMatchURL) return false
        if (filterTogglerDefault != other.filterTogglerDefault) return false
        if (filterTogglerValues != other.filterTogglerValues) return false
        if (matchBuildUpUrl != other.matchBuildUpUrl) return false
        if (matchLineUpUrl != other.matchLineUpUrl) return false
        if (showAggregateOrPenalty != other.showAggregateOrPenalty) return false
        if (showMyTeamFilterPopup != other.showMyTeamFilterPopup) return false
        // eotSlider is a required nested object, so no null case arises here. The comparison
        // depends on that type's equals.
        if (eotSlider != other.eotSlider) return false
        if (dreamTeamUrl != other.dreamTeamUrl) return false
        if (dreamTeamImg != other.dreamTeamImg) return false
        if (eosTeamUrl != other.eosTeamUrl) return false
        if (eosTeamImg != other.eosTeamImg) return false
        // eosImageId and the three load-more counts are non-null Ints compared by value. A
        // difference in any one of them alone makes the configs unequal.
        if (eosImageId != other.eosImageId) return false
        if (page1loadMoreCount != other.page1loadMoreCount) return false
        if (page2loadMoreCount != other.page2loadMoreCount) return false
        if (loadMoreCountSetting != other.loadMoreCountSetting) return false
        if (showDreamTeam != other.showDreamTeam) return false
        if (eotHeaderImg != other.eotHeaderImg) return false
        if (seasonStatsTracking != other.seasonStatsTracking) return false
        if (maintenanceAndroid != other.maintenanceAndroid) return false
        if (comingSoonMaintenance != other.comingSoonMaintenance) return false
        if (maintenanceImageUrl != other.maintenanceImageUrl) return false
        if (tryOnWebUrl != other.tryOnWebUrl) return false
        if (editorialRulesArticleId != other.editorialRulesArticleId) return false
        // editorialCarouselTag is private and required. Like brand, it affects equality without
        // being readable from outside.
        if (editorialCarouselTag != other.editorialCarouselTag) return false
        if (uefaBaseUrl != other.uefaBaseUrl) return false
        if (matchBuildUpPath != other.matchBuildUpPath) return false
        if (matchLineUpPath != other.matchLineUpPath) return false
        if (standingColumns != other.standingColumns) return false
        if (privateLeagueCompareButtonEnabled != other.privateLeagueCompareButtonEnabled) return false
        if (publicLeagueCompareButtonEnabled != other.publicLeagueCompareButtonEnabled) return false
        // The minimum and maximum member counts are compared separately. Two configs with the same
        // range but the bounds swapped are unequal.
        if (minMemberInDetailPrivateLeague != other.minMemberInDetailPrivateLeague) return false
        if (maxMemberInDetailPrivateLeague != other.maxMemberInDetailPrivateLeague) return false
        if (otherUserCompareStats != other.otherUserCompareStats) return false
        if (isShowPrivateLeagueDetailPage != other.isShowPrivateLeagueDetailPage) return false
        // privateLeagueDetailPage is a required nested object. Any difference its own equals
        // reports makes the whole config unequal.
        if (privateLeagueDetailPage != other.privateLeagueDetailPage) return false
        if (mdStatCards != other.mdStatCards) return false
        if (overallStatCards != other.overallStatCards) return false
        if (mdTrackingKey != other.mdTrackingKey) return false
        if (isAllPrivateLeagueCollapsed != other.isAllPrivateLeagueCollapsed) return false
        if (leagueShareGraphicUrl != other.leagueShareGraphicUrl) return false
        if (hakLeague != other.hakLeague) return false
        if (showThisSeasonCardInPlayerPopup != other.showThisSeasonCardInPlayerPopup) return false
        if (leagueNewJoineeMemberListUrl != other.leagueNewJoineeMemberListUrl) return false
        if (newJoineeLeaguesUrl != other.newJoineeLeaguesUrl) return false
        if (privateLeagueStatsUrl != other.privateLeagueStatsUrl) return false
        if (useDefaultShareLoadUrl != other.useDefaultShareLoadUrl) return false
        // Nullable Boolean flags like this one have three states. null, false and true are all
        // distinct to equality, so an omitted flag does not equal an explicit false.
        if (useBusterForNewlyJoinedLeagueApi != other.useBusterForNewlyJoinedLeagueApi) return false
        if (leagueShareAchievementPath != other.leagueShareAchievementPath) return false
        if (isAchievementEnabled != other.isAchievementEnabled) return false
        if (optimizeLeaderboardApiCallHit != other.optimizeLeaderboardApiCallHit) return false
        if (optimizeBusterChanges != other.optimizeBusterChanges) return false
        if (isHomeAwayTeamEnable != other.isHomeAwayTeamEnable) return false
        if (newFormatArticleLinkVisible != other.newFormatArticleLinkVisible) return false
        // newFormatArticleIds is a nullable list of strings, compared in order. As with the other
        // nullable lists, null and empty are different.
        if (newFormatArticleIds != other.newFormatArticleIds) return false
        // potsColor is a nullable map: entry order does not matter, but null and an empty map
        // differ.
        if (potsColor != other.potsColor) return false
        if (playerPopupShowTBCFixture != other.playerPopupShowTBCFixture) return false
        if (teamsShortCode != other.teamsShortCode) return false
        if (useClearUserLogicInInitGame != other.useClearUserLogicInInitGame) return false
        if (leaderBoardPhaseLastMdId != other.leaderBoardPhaseLastMdId) return false
        if (placeHolderPlayerJerseyImgUrl != other.placeHolderPlayerJerseyImgUrl) return false
        // poRoundMDs is the last constructor property. For example, [1, 2] against [2, 1] fails
        // here because list order counts.
        if (poRoundMDs != other.poRoundMDs) return false
        // Reaching this line means every constructor property matched, which is the same set of
        // properties that the generated hashCode covers.
        return true
    }

}
