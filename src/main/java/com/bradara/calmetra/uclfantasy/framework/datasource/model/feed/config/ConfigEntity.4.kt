/*
 * Holds the app's configuration feed as one object that Gson fills from JSON and Room stores as a
 * table row. Every constructor field except id is nullable with a null default, so a key missing
 * from the feed leaves that field null instead of breaking parsing. Most fields are private, so
 * other Kotlin code reaches only the few public nested objects, the mutable seasonRecapTutorial
 * and four Boolean accessor functions at the end. The hand-written hashCode folds a long, fixed
 * sequence of fields into one number.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

@Entity
data class ConfigEntity(
    @SerializedName("competitionClientId")
    private val competitionClientId: Int? = null,
    @SerializedName("END_POINT_TEAM_IMAGE")
    private val eNDPOINTTEAMIMAGE: String? = null,
    @SerializedName("fixturesUrl")
    private val fixturesUrl: String? = null,
    @SerializedName("ImgVersions")
    val imgVersions: ImgVersionsEntity? = null,
    @SerializedName("transUrl")
    private val transUrl: String? = null,
    @SerializedName("tutorialCarousel")
    val tutorialCarousel: TutorialCarouselEntity? =null,
    @SerializedName("TOUR_ID")
    private val tOURID: Int? = null,
    @SerializedName("popupStatsUrl")
    private val popupStatsUrl: String? = null,
    @SerializedName("playerUrl")
    private val playerUrl: String? = null,
    @SerializedName("gkJerseyImgUrl")
    private val gkJerseyImgUrl: String? = null,
    @SerializedName("playerJerseyImgUrl")
    private val playerJerseyImgUrl: String? = null,
    @SerializedName("END_POINT_PLAYER_IMAGE")
    private val eNDPOINTPLAYERIMAGE: String? = null,
    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    private val eNDPOINTPLAYERPOPUPIMAGE: String? = null,
    @SerializedName("constraintsUrl")
    private val constraintsUrl: String? = null,
    @SerializedName("compositionUrl")
    private val compositionUrl: String? = null,
    @SerializedName("togglerValues")
    private val togglerValues:  List<TogglerValueEntity>? = null,
    @SerializedName("SubstogglerValues")
    private val subsTogglerValues:  List<TogglerValueEntity>? = null,
    @SerializedName("defaultSortBy")
    private val defaultSortBy: String? = null,
    @SerializedName("sortByArr")
    private val sortByArr: List<String>? = null,
    @SerializedName("recommendation")
    val recommendation: List<RecommendationEntity>? = null,
    @SerializedName("teamsUrl")
    private val teamsUrl: String? = null,
    @SerializedName("loginUrl")
    private val loginUrl: String? = null,
    @SerializedName("GAMEPLAY_BASE_URL")
    private val gameplayBaseUrl: String? = null,
    @SerializedName("GAMEPLAY_USER_BASE_URL")
    private val gameplayUserBaseUrl: String? = null,
    @SerializedName("PLATFORM_ID_IOS")
    private val platformIdIos: Int? = null,
    @SerializedName("PLATFORM_ID_ANDROID")
    private val platformIdAndroid: Int? = null,
    @SerializedName("MAX_FORMATION_COMP_ID")
    private val maxFormationCompId: Int? = null,
    @SerializedName("mixedUrl")
    private val mixedUrl: String? = null,
    @SerializedName("HeartbeatInterval")
    private val heartbeatInterval: Int? = null,
    @SerializedName("matchScoring")
    private val matchScoring: String? = null,
    @SerializedName("gamercardUrl")
    private val gamercardUrl: String? = null,
    @SerializedName("validateTeamNameUrl")
    private val validateTeamNameUrl: String? = null,
    @SerializedName("LEAGUES_BASE_URL")
    private val leaguesBaseUrl: String? = null,
    @SerializedName("playerScoring")
    private val playerScoring: String? = null,
    @SerializedName("privateLeague")
    private val privateLeague: String? = null,
    @SerializedName("publicLeague")
    private val publicLeague: String? = null,
    @SerializedName("homeCards")
    val homeCards: HomeCardsEntity? = null,
    @SerializedName("matchDetailsUrl")
    private val matchDetailsUrl: String? = null,
    @SerializedName("LEADERBOARD_BASE_URL")
    private val leaderboardBaseUrl: String? = null,
    @SerializedName("publicOverallSelf")
    private val publicOverallSelf: String? = null,
    @SerializedName("publicOverallRank")
    private val publicOverallRank: String? = null,
    @SerializedName("publicCountrySelf")
    private val publicCountrySelf: String? = null,
    @SerializedName("publicCountryRank")
    private val publicCountryRank: String? = null,
    @SerializedName("publicClubSelf")
    private val publicClubSelf: String? = null,
    @SerializedName("publicClubRank")
    private val publicClubRank: String? = null,
    @SerializedName("publicKnockoutSelf")
    private val publicKnockoutSelf: String? = null,
    @SerializedName("publicKnockoutRank")
    private val publicKnockoutRank: String? = null,
    @SerializedName("offset")
    private val offset: Int? = null,
    @PrimaryKey
    private val id: Int = 0,
    @SerializedName("isShowPrivateLeagueDetailPage")
    private val isShowPrivateLeagueDetailPage: Boolean? = null,
    @SerializedName("is_all_private_league_collapsed")
    private val isAllPrivateLeagueCollapsed: Boolean? = null,
    @SerializedName("isAchievementEnabled")
    private val isAchievementEnabled: Boolean? = null,
    @SerializedName("isHomeAwayTeamEnable")
    private val isHomeAwayTeamEnable: Boolean? = null,
    @SerializedName("seasonRecapTutorial")
    var seasonRecapTutorial: SeasonRecapTutorial? = null,
) {

    // Builds the hash with the usual 31-multiplier scheme. Starting from 0, each step multiplies
    // the running value by 31 and adds the next field's hash, with a null field adding 0. Earlier
    // fields are multiplied more times, so swapping two lines changes the result for the same
    // data. Int arithmetic wraps silently on overflow, which is harmless here. The fields folded
    // in include many that the constructor does not declare, so a new field affects the hash only
    // if a matching line is added here.
    override fun hashCode(): Int {
        // Because the sum starts at 0 and nulls add 0, an object whose nullable fields are all
        // null and whose id is 0 hashes to exactly 0.
        var result = 0
        // Worked example: with competitionClientId = 5, the value becomes 31 * 0 + 5 = 5. If
        // eNDPOINTTEAMIMAGE is then null, the next line gives 31 * 5 + 0 = 155.
        result = 31 * result + (competitionClientId?.hashCode() ?: 0)
        result = 31 * result + (eNDPOINTTEAMIMAGE?.hashCode() ?: 0)
        result = 31 * result + (fixturesUrl?.hashCode() ?: 0)
        // Nested objects such as imgVersions contribute through their own hashCode, so this result
        // depends on how those types define hashing.
        result = 31 * result + (imgVersions?.hashCode() ?: 0)
        result = 31 * result + (transUrl?.hashCode() ?: 0)
        result = 31 * result + (tutorialCarousel?.hashCode() ?: 0)
        result = 31 * result + (tOURID?.hashCode() ?: 0)
        result = 31 * result + (popupStatsUrl?.hashCode() ?: 0)
        result = 31 * result + (playerUrl?.hashCode() ?: 0)
        result = 31 * result + (gkJerseyImgUrl?.hashCode() ?: 0)
        result = 31 * result + (playerJerseyImgUrl?.hashCode() ?: 0)
        result = 31 * result + (eNDPOINTPLAYERIMAGE?.hashCode() ?: 0)
        result = 31 * result + (eNDPOINTPLAYERPOPUPIMAGE?.hashCode() ?: 0)
        result = 31 * result + (constraintsUrl?.hashCode() ?: 0)
        result = 31 * result + (compositionUrl?.hashCode() ?: 0)
        // Lists hash by their elements in order, so the same toggler entries in a different order
        // give a different result. An empty list contributes 1, which keeps it distinct from a
        // null list's 0.
        result = 31 * result + (togglerValues?.hashCode() ?: 0)
        result = 31 * result + (subsTogglerValues?.hashCode() ?: 0)
        result = 31 * result + (defaultSortBy?.hashCode() ?: 0)
        result = 31 * result + (sortByArr?.hashCode() ?: 0)
        // recommendation is public and can be read from outside, but it still feeds the hash like
        // the private fields; a caller that holds a mutable list and changes it would change this
        // value.
        result = 31 * result + (recommendation?.hashCode() ?: 0)
        result = 31 * result + (teamsUrl?.hashCode() ?: 0)
        result = 31 * result + (loginUrl?.hashCode() ?: 0)
        result = 31 * result + (gameplayBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (gameplayUserBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (platformIdIos?.hashCode() ?: 0)
        result = 31 * result + (platformIdAndroid?.hashCode() ?: 0)
        result = 31 * result + (maxFormationCompId?.hashCode() ?: 0)
        result = 31 * result + (mixedUrl?.hashCode() ?: 0)
        result = 31 * result + (heartbeatInterval?.hashCode() ?: 0)
        result = 31 * result + (matchScoring?.hashCode() ?: 0)
        result = 31 * result + (gamercardUrl?.hashCode() ?: 0)
        result = 31 * result + (validateTeamNameUrl?.hashCode() ?: 0)
        result = 31 * result + (leaguesBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (playerScoring?.hashCode() ?: 0)
        result = 31 * result + (privateLeague?.hashCode() ?: 0)
        result = 31 * result + (publicLeague?.hashCode() ?: 0)
        result = 31 * result + (homeCards?.hashCode() ?: 0)
        result = 31 * result + (matchDetailsUrl?.hashCode() ?: 0)
        result = 31 * result + (leaderboardBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (publicOverallSelf?.hashCode() ?: 0)
        result = 31 * result + (publicOverallRank?.hashCode() ?: 0)
        result = 31 * result + (publicCountrySelf?.hashCode() ?: 0)
        result = 31 * result + (publicCountryRank?.hashCode() ?: 0)
        result = 31 * result + (publicClubSelf?.hashCode() ?: 0)
        result = 31 * result + (publicClubRank?.hashCode() ?: 0)
        result = 31 * result + (publicKnockoutSelf?.hashCode() ?: 0)
        result = 31 * result + (publicKnockoutRank?.hashCode() ?: 0)
        result = 31 * result + (offset?.hashCode() ?: 0)
        result = 31 * result + (postErrorStatusEntity?.hashCode() ?: 0)
        result = 31 * result + (dismissibleCards?.hashCode() ?: 0)
        result = 31 * result + (minJoinLength?.hashCode() ?: 0)
        result = 31 * result + (leagueBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (knockoutMDID?.hashCode() ?: 0)
        result = 31 * result + (leagueReactivate?.hashCode() ?: 0)
        result = 31 * result + (prevSeasonDelete?.hashCode() ?: 0)
        result = 31 * result + (reJoinLeague?.hashCode() ?: 0)
        result = 31 * result + (prevSeasonMemberDelete?.hashCode() ?: 0)
        result = 31 * result + (imageBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (howToScore?.hashCode() ?: 0)
        result = 31 * result + (goalTimeoutSec?.hashCode() ?: 0)
        result = 31 * result + (statsKeys?.hashCode() ?: 0)
        result = 31 * result + (subsDefaultToggler?.hashCode() ?: 0)
        result = 31 * result + (pickYourPlayersDefaultToggler?.hashCode() ?: 0)
        result = 31 * result + (pickYourStartingElevenDefaultToggler?.hashCode() ?: 0)
        result = 31 * result + (pickYourCaptainDefaultToggler?.hashCode() ?: 0)
        result = 31 * result + (transferDefaultToggler?.hashCode() ?: 0)
        result = 31 * result + (settingBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (teamNameUpdateUrl?.hashCode() ?: 0)
        result = 31 * result + (adBanner?.hashCode() ?: 0)
        result = 31 * result + (pitchSponsorImageUrl?.hashCode() ?: 0)
        result = 31 * result + (fetchTeamsUrl?.hashCode() ?: 0)
        result = 31 * result + (trackConstant?.hashCode() ?: 0)
        result = 31 * result + (trackingKeys?.hashCode() ?: 0)
        result = 31 * result + (cardConstants?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (rulesArticleIds?.hashCode() ?: 0)
        result = 31 * result + (rulesUrl?.hashCode() ?: 0)
        result = 31 * result + (transferFilterColumn?.hashCode() ?: 0)
        result = 31 * result + (preTourTransferFilterColumn?.hashCode() ?: 0)
        result = 31 * result + (showPlayerKitsMsg?.hashCode() ?: 0)
        result = 31 * result + (uclRedirectUrl?.hashCode() ?: 0)
        result = 31 * result + (showShareTeam?.hashCode() ?: 0)
        result = 31 * result + (newOnboardFlowAndroid?.hashCode() ?: 0)
        result = 31 * result + (shareTeamUrl?.hashCode() ?: 0)
        result = 31 * result + (shareDefaultAspectRatio?.hashCode() ?: 0)
        result = 31 * result + (unlimitedTransferMDs?.hashCode() ?: 0)
        result = 31 * result + (maintenance?.hashCode() ?: 0)
        result = 31 * result + (feedUrl?.hashCode() ?: 0)
        result = 31 * result + (domesticFormUrl?.hashCode() ?: 0)
        result = 31 * result + (partners?.hashCode() ?: 0)
        result = 31 * result + (domesticArticleUrl?.hashCode() ?: 0)
        result = 31 * result + (topScorerUrl?.hashCode() ?: 0)
        result = 31 * result + (eotStatsCards?.hashCode() ?: 0)
        result = 31 * result + (showDomesticFormInPlayer?.hashCode() ?: 0)
        result = 31 * result + (playerOfTheMatchURL?.hashCode() ?: 0)
        result = 31 * result + (filterTogglerDefault?.hashCode() ?: 0)
        result = 31 * result + (filterTogglerValues?.hashCode() ?: 0)
        result = 31 * result + (matchBuildUpUrl?.hashCode() ?: 0)
        result = 31 * result + (matchLineUpUrl?.hashCode() ?: 0)
        result = 31 * result + (showAggregateOrPenalty?.hashCode() ?: 0)
        result = 31 * result + (showMyTeamFilterPopup?.hashCode() ?: 0)
        // id is non-null, so it is hashed directly without the null fallback. It sits
        // mid-sequence, so moving this line shifts the final value like moving any other field.
        result = 31 * result + id.hashCode()
        result = 31 * result + (eotSlider?.hashCode() ?: 0)
        result = 31 * result + (dreamTeamImg?.hashCode() ?: 0)
        result = 31 * result + (eosImageId?.hashCode() ?: 0)
        result = 31 * result + (page1loadMoreCount?.hashCode() ?: 0)
        result = 31 * result + (page2loadMoreCount?.hashCode() ?: 0)
        result = 31 * result + (loadMoreCountSetting?.hashCode() ?: 0)
        result = 31 * result + (showDreamTeam?.hashCode() ?: 0)
        result = 31 * result + (eotHeaderImg?.hashCode() ?: 0)
        result = 31 * result + (seasonStatsTracking?.hashCode() ?: 0)
        result = 31 * result + (maintenanceAndroid?.hashCode() ?: 0)
        result = 31 * result + (comingSoonMaintenance?.hashCode() ?: 0)
        result = 31 * result + (maintenanceImageUrl?.hashCode() ?: 0)
        result = 31 * result + (tryOnWebUrl?.hashCode() ?: 0)
        result = 31 * result + (editorialRulesArticleId?.hashCode() ?: 0)
        result = 31 * result + (editorialCarouselId?.hashCode() ?: 0)
        result = 31 * result + (uefaBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (matchBuildUpPath?.hashCode() ?: 0)
        result = 31 * result + (matchLineUpPath?.hashCode() ?: 0)
        result = 31 * result + (standingColumns?.hashCode() ?: 0)
        result = 31 * result + (privateLeagueCompareButtonEnabled?.hashCode() ?: 0)
        result = 31 * result + (publicLeagueCompareButtonEnabled?.hashCode() ?: 0)
        result = 31 * result + (minMemberInDetailPrivateLeague?.hashCode() ?: 0)
        result = 31 * result + (maxMemberInDetailPrivateLeague?.hashCode() ?: 0)
        result = 31 * result + (otherUserCompareStats?.hashCode() ?: 0)
        // Boolean flags hash through Boolean.hashCode, so true, false and null each give a
        // different contribution; a flag that is missing from the feed and one sent as false do
        // not hash alike.
        result = 31 * result + (isShowPrivateLeagueDetailPage?.hashCode() ?: 0)
        result = 31 * result + (privateLeagueDetailPage?.hashCode() ?: 0)
        result = 31 * result + (mdStatCards?.hashCode() ?: 0)
        result = 31 * result + (overallStatCards?.hashCode() ?: 0)
        result = 31 * result + (mdTrackingKey?.hashCode() ?: 0)
        result = 31 * result + (isAllPrivateLeagueCollapsed?.hashCode() ?: 0)
        result = 31 * result + (leagueShareGraphicUrl?.hashCode() ?: 0)
        result = 31 * result + (hakLeague?.hashCode() ?: 0)
        result = 31 * result + (showThisSeasonCardInPlayerPopup?.hashCode() ?: 0)
        result = 31 * result + (leagueNewJoineeMemberListUrl?.hashCode() ?: 0)
        result = 31 * result + (newJoineeLeaguesUrl?.hashCode() ?: 0)
        result = 31 * result + (privateLeagueStatsUrl?.hashCode() ?: 0)
        result = 31 * result + (useDefaultShareLoadUrl?.hashCode() ?: 0)
        result = 31 * result + (useBusterForNewlyJoinedLeagueApi?.hashCode() ?: 0)
        result = 31 * result + (leagueAchievementPath?.hashCode() ?: 0)
        result = 31 * result + (isAchievementEnabled?.hashCode() ?: 0)
        result = 31 * result + (optimizeLeaderboardApiCallHit?.hashCode() ?: 0)
        result = 31 * result + (optimizeBusterChanges?.hashCode() ?: 0)
        result = 31 * result + (isHomeAwayTeamEnable?.hashCode() ?: 0)
        result = 31 * result + (newFormatArticleLinkVisible?.hashCode() ?: 0)
        result = 31 * result + (newFormatArticleIds?.hashCode() ?: 0)
        result = 31 * result + (potsColor?.hashCode() ?: 0)
        result = 31 * result + (playerPopupShowTBCFixture?.hashCode() ?: 0)
        result = 31 * result + (useClearUserLogicInInitGame?.hashCode() ?: 0)
        result = 31 * result + (playerInfoFixturePotsVisible?.hashCode() ?: 0)
        result = 31 * result + (leaderBoardPhaseLastMdId?.hashCode() ?: 0)
        result = 31 * result + (poRoundMDs?.hashCode() ?: 0)
        result = 31 * result + (idpArticleIdsAndroid?.hashCode() ?: 0)
        // seasonRecapTutorial is a var, so reassigning it after the object is stored in a
        // hash-based set or map changes this result. A later lookup can then miss the entry.
        result = 31 * result + (seasonRecapTutorial?.hashCode() ?: 0)
        result = 31 * result + (placeHolderPlayerJerseyImgUrl?.hashCode() ?: 0)
        result = 31 * result + (enableEditorialCardAndroidUCL?.hashCode() ?: 0)
        result = 31 * result + (privateLeagueCodes?.hashCode() ?: 0)
        result = 31 * result + (privateLeagueLeaderboardFilter?.hashCode() ?: 0)
        // Nothing is cached, so each call walks the whole sequence again; the cost grows with the
        // number of listed fields and with the sizes of the lists and nested objects.
        return result
    }
    // Exposes the private flag unchanged; null means the feed omitted the key or sent null, so
    // callers pick their own default, for example by comparing the result with true.
    fun isAchievementEnabled() = isAchievementEnabled
    // Returns the stored Boolean? as is; a null here is not turned into false, so a caller that
    // tests it directly must handle the null case.
    fun isAllPrivateLeagueCollapsed() = isAllPrivateLeagueCollapsed
    // Gives outside code read-only access to the private flag without letting it be reassigned;
    // the result may be null when the feed lacks the key.
    fun isHomeAwayTeamEnable() = isHomeAwayTeamEnable

    // Same pattern as the other accessors: the private nullable flag is returned unchanged,
    // leaving the choice between null and false to the caller.
    fun isShowPrivateLeagueDetailPage() = isShowPrivateLeagueDetailPage
}
