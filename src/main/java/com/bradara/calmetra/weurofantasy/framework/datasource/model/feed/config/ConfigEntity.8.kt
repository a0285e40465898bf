/*
 * Holds a configuration feed that Gson reads from JSON, with one nullable private field per key,
 * and gives instances value-based equality. Gson builds an instance through the no-argument
 * constructor, which sets every field to null. It then writes each field whose key appears in the
 * JSON, so an absent key stays null. Inside the class, equals and hashCode are the only members
 * that read these fields. equals stops at the first field that differs, and hashCode mixes just
 * the 48 declared fields into one list hash.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

@Entity()
class ConfigEntity {

    @SerializedName("competitionClientId")
    private val competitionClientId: Int? = null

    /**
     * The keys mix naming styles, upper snake case here and camel case elsewhere, and each must
     * stay exactly as the feed spells it.
     */
    @SerializedName("END_POINT_TEAM_IMAGE")
    private val endpointTeamImage: String? = null

    @SerializedName("fixturesUrl")
    private val fixturesUrl: String? = null

    /**
     * Gson builds an ImgVersionsEntity from the nested object under the key with a capital I. A
     * missing object leaves this whole field null rather than holding an empty entity.
     */
    @SerializedName("ImgVersions")
    private val imgVersions: ImgVersionsEntity? = null

    @SerializedName("transUrl")
    private val transUrl: String? = null

    /**
     * Like the other nested entity fields, this is null when the feed omits the object, so readers
     * must handle null before reaching inner values.
     */
    @SerializedName("tutorialCarousel")
    private val tutorialCarousel: TutorialCarouselEntity? = null

    /**
     * An integer identifier read as is, with no range check; null means the key was absent.
     */
    @SerializedName("TOUR_ID")
    private val tourId: Int? = null

    @SerializedName("popupStatsUrl")
    private val popupStatsUrl: String? = null

    @SerializedName("playerUrl")
    private val playerUrl: String? = null

    @SerializedName("gkJerseyImgUrl")
    private val gkJerseyImgUrl: String? = null

    @SerializedName("playerJerseyImgUrl")
    private val playerJerseyImgUrl: String? = null

    @SerializedName("END_POINT_PLAYER_IMAGE")
    private val endpointPlayerImage: String? = null

    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    private val endpointPlayerPopupImage: String? = null

    @SerializedName("constraintsUrl")
    private val constraintsUrl: String? = null

    @SerializedName("compositionUrl")
    private val compositionUrl: String? = null

    /**
     * Gson builds the list in the JSON array's order. An absent key gives null while an empty
     * array gives an empty list, and equals treats those two as different.
     */
    @SerializedName("togglerValues")
    private val togglerValues: List<TogglerValueEntity>? = null

    /**
     * The key is spelled with a capital S and a lower-case t, unlike the property name; only this
     * exact spelling lets the array parse into the field.
     */
    @SerializedName("SubstogglerValues")
    private val subsTogglerValues: List<TogglerValueEntity>? = null

    @SerializedName("defaultSortBy")
    private val defaultSortBy: String? = null

    @SerializedName("noLeagueOverviewCardImg")
    private val noLeagueOverviewCardImg: String? = null

    /**
     * A Boolean? keeps three states. Null here means the key was absent, which equals
     * distinguishes from an explicit false.
     */
    @SerializedName("defaultSortAscending")
    private val defaultSortAscending: Boolean? = null

    /**
     * Strings are kept in JSON array order, so the same names in another order make two configs
     * unequal.
     */
    @SerializedName("sortByArr")
    private val sortByArr: List<String>? = null

    /**
     * Each array element becomes a RecommendationEntity, and list comparison in equals defers to
     * that type's equals for each element.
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

    /**
     * The iOS and Android platform ids are separate keys; each stays null independently if its key
     * is missing.
     */
    @SerializedName("PLATFORM_ID_IOS")
    private val platformIdIos: Int? = null

    @SerializedName("PLATFORM_ID_ANDROID")
    private val platformIdAndroid: Int? = null

    @SerializedName("MAX_FORMATION_COMP_ID")
    private val maxFormationCompId: Int? = null

    @SerializedName("mixedUrl")
    private val mixedUrl: String? = null

    /**
     * The key starts with a capital H; the number is stored as read, with no unit conversion or
     * bounds check in this class.
     */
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

    /**
     * Nested object field, null when the feed omits it; equals compares it through
     * HomeCardsEntity's own equals.
     */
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

    /**
     * This is the last declared field and the last one that hashCode includes.
     */
    @SerializedName("publicKnockoutSelf")
    private val publicKnockoutSelf: String? = null

    /**
     * The identity check returns early for the same instance. A null or foreign type fails the is
     * check, and because ConfigEntity is not open, is accepts only this exact class. Each != on a
     * nullable field calls equals with null handling, so two nulls match and null against a value
     * does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigEntity) return false

        // Checks run in order and return on the first mismatch. For example, two configs parsed
        // from identical JSON except competitionClientId 5 versus 6 return false here without
        // looking further. Reordering the checks changes only speed, never the result.
        if (competitionClientId != other.competitionClientId) return false
        if (endpointTeamImage != other.endpointTeamImage) return false
        if (fixturesUrl != other.fixturesUrl) return false
        if (imgVersions != other.imgVersions) return false
        if (transUrl != other.transUrl) return false
        if (tutorialCarousel != other.tutorialCarousel) return false
        if (tourId != other.tourId) return false
        if (popupStatsUrl != other.popupStatsUrl) return false
        if (playerUrl != other.playerUrl) return false
        if (gkJerseyImgUrl != other.gkJerseyImgUrl) return false
        if (playerJerseyImgUrl != other.playerJerseyImgUrl) return false
        if (endpointPlayerImage != other.endpointPlayerImage) return false
        if (endpointPlayerPopupImage != other.endpointPlayerPopupImage) return false
        if (constraintsUrl != other.constraintsUrl) return false
        if (compositionUrl != other.compositionUrl) return false
        // List fields compare by size and then pairwise equality in order, so [a, b] against [b,
        // a] is unequal, and so is a null list against an empty one.
        if (togglerValues != other.togglerValues) return false
        if (subsTogglerValues != other.subsTogglerValues) return false
        if (defaultSortBy != other.defaultSortBy) return false
        if (noLeagueOverviewCardImg != other.noLeagueOverviewCardImg) return false
        // Boolean? values compare by value, so null against false returns false here.
        if (defaultSortAscending != other.defaultSortAscending) return false
        if (sortByArr != other.sortByArr) return false
        if (recommendation != other.recommendation) return false
        if (teamsUrl != other.teamsUrl) return false
        if (loginUrl != other.loginUrl) return false
        if (gameplayBaseUrl != other.gameplayBaseUrl) return false
        if (gameplayUserBaseUrl != other.gameplayUserBaseUrl) return false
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
        // Nested entities match only as far as their own types define equality. Two separately
        // parsed configs can differ here even when the JSON matched, if those types compare by
        // identity.
        if (homeCards != other.homeCards) return false
        if (matchDetailsUrl != other.matchDetailsUrl) return false
        if (leaderboardBaseUrl != other.leaderboardBaseUrl) return false
        if (publicOverallSelf != other.publicOverallSelf) return false
        if (publicOverallRank != other.publicOverallRank) return false
        if (publicCountrySelf != other.publicCountrySelf) return false
        if (publicCountryRank != other.publicCountryRank) return false
        if (publicClubSelf != other.publicClubSelf) return false
        if (publicClubRank != other.publicClubRank) return false
        // Every comparison from here down affects equals alone, because hashCode stops at
        // publicKnockoutSelf. Equal objects still share a hash, since each field hashCode uses is
        // also checked above.
        if (publicKnockoutSelf != other.publicKnockoutSelf) return false
        if (publicKnockoutRank != other.publicKnockoutRank) return false
        if (offset != other.offset) return false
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
        if (pickYourSaveTeamDefaultToggler != other.pickYourSaveTeamDefaultToggler) return false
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
        if (list != other.list) return false
        if (index != other.index) return false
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
        if (id != other.id) return false
        if (eotSlider != other.eotSlider) return false
        if (dreamTeamUrl != other.dreamTeamUrl) return false
        if (dreamTeamImg != other.dreamTeamImg) return false
        if (eosTeamUrl != other.eosTeamUrl) return false
        if (eosTeamImg != other.eosTeamImg) return false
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
        if (optimizeBusterChanges != other.optimizeBusterChanges) return false
        if (isHomeAwayTeamEnable != other.isHomeAwayTeamEnable) return false
        if (newFormatArticleLinkVisible != other.newFormatArticleLinkVisible) return false
        if (newFormatArticleIds != other.newFormatArticleIds) return false
        if (potsColor != other.potsColor) return false
        if (playerPopupShowTBCFixture != other.playerPopupShowTBCFixture) return false
        if (teamsShortCode != other.teamsShortCode) return false
        if (useClearUserLogicInInitGame != other.useClearUserLogicInInitGame) return false
        if (leaderBoardPhaseLastMdId != other.leaderBoardPhaseLastMdId) return false
        if (poRoundMDs != other.poRoundMDs) return false
        if (placeHolderPlayerJerseyImgUrl != other.placeHolderPlayerJerseyImgUrl) return false

        // Reached only when every field comparison above matched.
        return true
    }

    /**
     * listOf wraps the 48 declared fields in a fresh list on each call and takes its hashCode.
     * That hash starts at 1 and, for each element, computes 31 times the running value plus the
     * element's hash, with null counting as 0. For example, a list of [null, 7] hashes to
     * (31*1+0)*31+7 = 968. The arithmetic wraps on Int overflow. Element position matters, so
     * moving a field within this list changes every hash, though not equality. A field added here
     * without a matching check in equals would let equal objects produce different hashes.
     */
    override fun hashCode(): Int {
        return listOf(
            competitionClientId, endpointTeamImage, fixturesUrl, imgVersions, transUrl,
            tutorialCarousel, tourId, popupStatsUrl, playerUrl, gkJerseyImgUrl,
            playerJerseyImgUrl, endpointPlayerImage, endpointPlayerPopupImage, constraintsUrl,
            compositionUrl, togglerValues, subsTogglerValues, defaultSortBy,
            noLeagueOverviewCardImg, defaultSortAscending, sortByArr, recommendation, teamsUrl,
            loginUrl, gameplayBaseUrl, gameplayUserBaseUrl, platformIdIos, platformIdAndroid,
            maxFormationCompId, mixedUrl, heartbeatInterval, matchScoring, gamercardUrl,
            validateTeamNameUrl, leaguesBaseUrl, playerScoring, privateLeague, publicLeague,
            homeCards, matchDetailsUrl, leaderboardBaseUrl, publicOverallSelf, publicOverallRank,
            publicCountrySelf, publicCountryRank, publicClubSelf, publicClubRank, publicKnockoutSelf
        ).hashCode()
    }

}
