/*
 * Describes one remote configuration feed as a single record that Gson fills from JSON and Room
 * stores as a table row. Each @SerializedName key maps a JSON key, often written in a different
 * case style, onto a Kotlin property. Every constructor property except id is nullable, so a key
 * missing from the payload leaves that property null instead of failing the parse. Nested objects
 * and lists are held as other entity types, and their own equality decides how this class compares
 * them. The custom equals walks the fields in a fixed sequence and reports inequality at the first
 * difference it finds.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

/**
 * Room table for the config. Because no tableName is given, Room names the table after the class,
 * and rows are identified by the non-null id at the end of the constructor. Nearly every property
 * is private, which keeps it out of callers' reach; homeCards is the only constructor property
 * left public.
 */
@Entity
data class ConfigEntity(
    @SerializedName("competitionClientId") private val competitionClientId: Int?,

    @SerializedName("END_POINT_TEAM_IMAGE") private val eNDPOINTTEAMIMAGE: String?,
    @SerializedName("fixturesUrl") private val fixturesUrl: String?,
    @SerializedName("ImgVersions") private val imgVersions: ImgVersionsEntity?,
    @SerializedName("transUrl") private val transUrl: String?,
    @SerializedName("tutorialCarousel") private val tutorialCarousel: TutorialCarouselEntity?,
    @SerializedName("TOUR_ID") private val tOURID: Int?,
    @SerializedName("popupStatsUrl") private val popupStatsUrl: String?,
    @SerializedName("playerUrl") private val playerUrl: String?,
    @SerializedName("gkJerseyImgUrl") private val gkJerseyImgUrl: String?,
    @SerializedName("playerJerseyImgUrl") private val playerJerseyImgUrl: String?,
    @SerializedName("END_POINT_PLAYER_IMAGE") private val eNDPOINTPLAYERIMAGE: String?,
    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE") private val eNDPOINTPLAYERPOPUPIMAGE: String?,
    @SerializedName("constraintsUrl") private val constraintsUrl: String?,
    @SerializedName("compositionUrl") private val compositionUrl: String?,
    @SerializedName("togglerValues") private val togglerValues: List<TogglerValueEntity>?,
    @SerializedName("SubstogglerValues") private val subsTogglerValues: List<TogglerValueEntity>?,
    @SerializedName("defaultSortBy") private val defaultSortBy: String?,
    @SerializedName("sortByArr") private val sortByArr: List<String>?,
    @SerializedName("recommendation") private val recommendation: List<RecommendationEntity>?,
    @SerializedName("teamsUrl") private val teamsUrl: String?,
    @SerializedName("loginUrl") private val loginUrl: String?,
    @SerializedName("GAMEPLAY_BASE_URL") private val gameplayBaseUrl: String?,
    @SerializedName("GAMEPLAY_USER_BASE_URL") private val gameplayUserBaseUrl: String?,
    @SerializedName("PLATFORM_ID_IOS") private val platformIdIos: Int?,
    @SerializedName("PLATFORM_ID_ANDROID") private val platformIdAndroid: Int?,
    @SerializedName("MAX_FORMATION_COMP_ID") private val maxFormationCompId: Int?,
    @SerializedName("mixedUrl") private val mixedUrl: String?,
    @SerializedName("HeartbeatInterval") private val heartbeatInterval: Int?,
    @SerializedName("matchScoring") private val matchScoring: String?,
    @SerializedName("gamercardUrl") private val gamercardUrl: String?,
    @SerializedName("validateTeamNameUrl") private val validateTeamNameUrl: String?,
    @SerializedName("LEAGUES_BASE_URL") private val leaguesBaseUrl: String?,
    @SerializedName("playerScoring") private val playerScoring: String?,
    @SerializedName("privateLeague") private val privateLeague: String?,
    @SerializedName("publicLeague") private val publicLeague: String?,
    @SerializedName("homeCards") val homeCards: HomeCardsEntity?,
    @SerializedName("matchDetailsUrl") private val matchDetailsUrl: String?,
    @SerializedName("LEADERBOARD_BASE_URL") private val leaderboardBaseUrl: String?,
    @SerializedName("publicOverallSelf") private val publicOverallSelf: String?,
    @SerializedName("publicOverallRank") private val publicOverallRank: String?,
    @SerializedName("publicCountrySelf") private val publicCountrySelf: String?,
    @SerializedName("publicCountryRank") private val publicCountryRank: String?,
    @SerializedName("publicClubSelf") private val publicClubSelf: String?,
    @SerializedName("publicClubRank") private val publicClubRank: String?,
    @SerializedName("publicKnockoutSelf") private val publicKnockoutSelf: String?,
    @SerializedName("publicKnockoutRank") private val publicKnockoutRank: String?,
    @SerializedName("offset") private val offset: Int?,
    @PrimaryKey private val id: Int
) {
    // Replaces the data-class equality with an explicit chain. After an identity shortcut and a
    // type check, each field pair is compared, and the method returns false on the first mismatch.
    // It returns true only if the whole chain runs through.
    override fun equals(other: Any?): Boolean {
        // The same reference means equal without reading any field, so comparing an entity with
        // itself costs one check.
        if (this === other) return true
        // Besides rejecting null and other types, the is check smart-casts other to ConfigEntity.
        // That cast is what allows the lines below to read other's private properties.
        if (other !is ConfigEntity) return false
        // Kotlin's != on nullable values is null-safe: two nulls count as equal, and null against
        // a value counts as different. For example, competitionClientId null here and 5 in other
        // returns false at this line, without checking anything further.
        if (competitionClientId != other.competitionClientId) return false
        if (eNDPOINTTEAMIMAGE != other.eNDPOINTTEAMIMAGE) return false
        if (fixturesUrl != other.fixturesUrl) return false
        // Nested objects are compared through their own equals, so whether two ImgVersionsEntity
        // values match depends on how that type defines equality.
        if (imgVersions != other.imgVersions) return false
        if (transUrl != other.transUrl) return false
        // tutorialCarousel follows the same rule: one TutorialCarouselEntity equals call decides
        // this step.
        if (tutorialCarousel != other.tutorialCarousel) return false
        if (tOURID != other.tOURID) return false
        // URL strings are compared as exact, case-sensitive text. A trailing slash present on one
        // side only, or a difference in letter case, makes two configs unequal.
        if (popupStatsUrl != other.popupStatsUrl) return false
        if (playerUrl != other.playerUrl) return false
        if (gkJerseyImgUrl != other.gkJerseyImgUrl) return false
        if (playerJerseyImgUrl != other.playerJerseyImgUrl) return false
        if (eNDPOINTPLAYERIMAGE != other.eNDPOINTPLAYERIMAGE) return false
        if (eNDPOINTPLAYERPOPUPIMAGE != other.eNDPOINTPLAYERPOPUPIMAGE) return false
        if (constraintsUrl != other.constraintsUrl) return false
        if (compositionUrl != other.compositionUrl) return false
        // List comparison is element by element and depends on order: [a, b] and [b, a] are
        // unequal. An empty list is also not equal to null.
        if (togglerValues != other.togglerValues) return false
        // subsTogglerValues uses the same element type and the same order-sensitive list rule as
        // togglerValues. The two lists are still checked independently of each other.
        if (subsTogglerValues != other.subsTogglerValues) return false
        if (defaultSortBy != other.defaultSortBy) return false
        // sortByArr follows the same list rule. The same sort options delivered in a different
        // order make two configs unequal.
        if (sortByArr != other.sortByArr) return false
        // Each RecommendationEntity pair is compared with that type's equals, in list order. Lists
        // of different length differ immediately.
        if (recommendation != other.recommendation) return false
        if (teamsUrl != other.teamsUrl) return false
        if (loginUrl != other.loginUrl) return false
        if (gameplayBaseUrl != other.gameplayBaseUrl) return false
        if (gameplayUserBaseUrl != other.gameplayUserBaseUrl) return false
        // platformIdIos and platformIdAndroid are separate Int? fields, so a change to either one
        // alone breaks equality.
        if (platformIdIos != other.platformIdIos) return false
        if (platformIdAndroid != other.platformIdAndroid) return false
        if (maxFormationCompId != other.maxFormationCompId) return false
        if (mixedUrl != other.mixedUrl) return false
        if (heartbeatInterval != other.heartbeatInterval) return false
        if (matchScoring != other.matchScoring) return false
        if (gamercardUrl != other.gamercardUrl) return false
        if (validateTeamNameUrl != other.validateTeamNameUrl) return false
        if (leaguesBaseUrl != other.leaguesBaseUrl) return false
        if (playerScoring != other.playerScoring) return false
        if (privateLeague != other.privateLeague) return false
        if (publicLeague != other.publicLeague) return false
        // homeCards is compared like every private field even though it is public. Its nested
        // type's equality decides this step.
        if (homeCards != other.homeCards) return false
        if (matchDetailsUrl != other.matchDetailsUrl) return false
        if (leaderboardBaseUrl != other.leaderboardBaseUrl) return false
        if (publicOverallSelf != other.publicOverallSelf) return false
        if (publicOverallRank != other.publicOverallRank) return false
        if (publicCountrySelf != other.publicCountrySelf) return false
        if (publicCountryRank != other.publicCountryRank) return false
        if (publicClubSelf != other.publicClubSelf) return false
        if (publicClubRank != other.publicClubRank) return false
        if (publicKnockoutSelf != other.publicKnockoutSelf) return false
        if (publicKnockoutRank != other.publicKnockoutRank) return false
        // offset is a boxed Int?, and == compares it by value, not identity. Two separately parsed
        // values of 300 still match.
        if (offset != other.offset) return false
        // From here the chain continues through further properties, each compared in the same
        // null-safe way. The order of the checks affects only how soon a mismatch stops the
        // method, not the final result.
        if (postErrorStatusEntity != other.postErrorStatusEntity) return false
        if (dismissibleCards != other.dismissibleCards) return false
        if (minJoinLength != other.minJoinLength) return false
        if (leagueBaseUrl != other.leagueBaseUrl) return false
        if (knockoutMDID != other.knockoutMDID) return false
        if (leagueReactivate != other.leagueReactivate) return false
        if (prevSeasonDelete != other.prevSeasonDelete) return false
        if (reJoinLeague != other.reJoinLeague) return false
        if (prevSeasonMemberDelete != other.prevSeasonMemberDelete) return false
        if (imageBaseUrl != other.imageBaseUrl) return false
        if (howToScore != other.howToScore) return false
        if (goalTimeoutSec != other.goalTimeoutSec) return false
        if (statsKeys != other.statsKeys) return false
        if (subsDefaultToggler != other.subsDefaultToggler) return false
        if (pickYourPlayersDefaultToggler != other.pickYourPlayersDefaultToggler) return false
        if (pickYourStartingElevenDefaultToggler != other.pickYourStartingElevenDefaultToggler) return false
        if (pickYourCaptainDefaultToggler != other.pickYourCaptainDefaultToggler) return false
        if (transferDefaultToggler != other.transferDefaultToggler) return false
        if (settingBaseUrl != other.settingBaseUrl) return false
        if (teamNameUpdateUrl != other.teamNameUpdateUrl) return false
        if (adBanner != other.adBanner) return false
        if (pitchSponsorImageUrl != other.pitchSponsorImageUrl) return false
        if (fetchTeamsUrl != other.fetchTeamsUrl) return false
        if (trackConstant != other.trackConstant) return false
        if (trackingKeys != other.trackingKeys) return false
        if (cardConstants != other.cardConstants) return false
        if (brand != other.brand) return false
        // list and index are compared exactly like their neighbours; nothing in this method treats
        // any property specially.
        if (list != other.list) return false
        if (index != other.index) return false
        if (rulesArticleIds != other.rulesArticleIds) return false
        if (rulesUrl != other.rulesUrl) return false
        if (transferFilterColumn != other.transferFilterColumn) return false
        if (preTourTransferFilterColumn != other.preTourTransferFilterColumn) return false
        if (showPlayerKitsMsg != other.showPlayerKitsMsg) return false
        if (uclRedirectUrl != other.uclRedirectUrl) return false
        if (showShareTeam != other.showShareTeam) return false
        if (newOnboardFlowAndroid != other.newOnboardFlowAndroid) return false
        if (shareTeamUrl != other.shareTeamUrl) return false
        if (shareDefaultAspectRatio != other.shareDefaultAspectRatio) return false
        if (unlimitedTransferMDs != other.unlimitedTransferMDs) return false
        if (maintenance != other.maintenance) return false
        if (feedUrl != other.feedUrl) return false
        if (domesticFormUrl != other.domesticFormUrl) return false
        if (partners != other.partners) return false
        if (domesticArticleUrl != other.domesticArticleUrl) return false
        if (topScorerUrl != other.topScorerUrl) return false
        if (eotStatsCards != other.eotStatsCards) return false
        if (showDomesticFormInPlayer != other.showDomesticFormInPlayer) return false
        if (playerOfTheMatchURL != other.playerOfTheMatchURL) return false
        if (filterTogglerDefault != other.filterTogglerDefault) return false
        if (filterTogglerValues != other.filterTogglerValues) return false
        if (matchBuildUpUrl != other.matchBuildUpUrl) return false
        if (matchLineUpUrl != other.matchLineUpUrl) return false
        if (showAggregateOrPenalty != other.showAggregateOrPenalty) return false
        if (showMyTeamFilterPopup != other.showMyTeamFilterPopup) return false
        // id, the Room primary key, is checked in the middle of the chain as one field among many.
        // Two entities with the same id but any differing field are unequal, and two with
        // different ids are unequal even if everything else matches.
        if (id != other.id) return false
        if (eotSlider != other.eotSlider) return false
        if (dreamTeamImg != other.dreamTeamImg) return false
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
        if (editorialCarouselId != other.editorialCarouselId) return false
        if (uefaBaseUrl != other.uefaBaseUrl) return false
        if (matchBuildUpPath != other.matchBuildUpPath) return false
        if (matchLineUpPath != other.matchLineUpPath) return false
        if (standingColumns != other.standingColumns) return false
        if (privateLeagueCompareButtonEnabled != other.privateLeagueCompareButtonEnabled) return false
        if (publicLeagueCompareButtonEnabled != other.publicLeagueCompareButtonEnabled) return false
        if (minMemberInDetailPrivateLeague != other.minMemberInDetailPrivateLeague) return false
        if (maxMemberInDetailPrivateLeague != other.maxMemberInDetailPrivateLeague) return false
        if (otherUserCompareStats != other.otherUserCompareStats) return false
        if (isShowPrivateLeagueDetailPage != other.isShowPrivateLeagueDetailPage) return false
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
        if (useBusterForNewlyJoinedLeagueApi != other.useBusterForNewlyJoinedLeagueApi) return false
        if (leagueAchievementPath != other.leagueAchievementPath) return false
        if (isAchievementEnabled != other.isAchievementEnabled) return false
        if (optimizeLeaderboardApiCallHit != other.optimizeLeaderboardApiCallHit) return false
        // The chain has no grouping by feature. A change to any single flag or URL, wherever it
        // sits in the sequence, is enough to make two configs compare unequal.
        if (optimizeBusterChanges != other.optimizeBusterChanges) return false
        if (isHomeAwayTeamEnable != other.isHomeAwayTeamEnable) return false
        if (newFormatArticleLinkVisible != other.newFormatArticleLinkVisible) return false
        if (newFormatArticleIds != other.newFormatArticleIds) return false
        if (potsColor != other.potsColor) return false
        if (playerPopupShowTBCFixture != other.playerPopupShowTBCFixture) return false
        if (useClearUserLogicInInitGame != other.useClearUserLogicInInitGame) return false
        if (playerInfoFixturePotsVisible != other.playerInfoFixturePotsVisible) return false
        if (leaderBoardPhaseLastMdId != other.leaderBoardPhaseLastMdId) return false
        if (poRoundMDs != other.poRoundMDs) return false
        if (idpArticleIdsAndroid != other.idpArticleIdsAndroid) return false
        if (seasonRecapTutorial != other.seasonRecapTutorial) return false
        if (placeHolderPlayerJerseyImgUrl != other.placeHolderPlayerJerseyImgUrl) return false
        if (enableEditorialCardAndroidUCL != other.enableEditorialCardAndroidUCL) return false
        if (privateLeagueCodes != other.privateLeagueCodes) return false
        if (privateLeagueLeaderboardFilter != other.privateLeagueLeaderboardFilter) return false
        // Reached only when every preceding comparison matched, so true means all compared fields
        // agree, id included.
        return true
    }

}
