/*
 * Holds one immutable set of configuration values: strings named as URLs and paths, Boolean and
 * Boolean? flags, Int defaults and counts, string maps and lists, and nested config objects.
 * Config is a Kotlin data class, so equals, toString, copy and the componentN functions come from
 * its primary-constructor properties. hashCode is written by hand below instead of being
 * generated. It folds each property into one Int in declaration order, so two Configs that the
 * generated equals calls equal also get the same hash, which lets a Config serve as a map key or
 * set member.
 */
package com.bradara.calmetra.weurofantasy.business.domain.config

import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.MaintenanceAndroid
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Recommendation

/**
 * Nullable properties default to null, most maps default to empty and many Ints default to 0, so
 * callers may leave them out. Properties with no default, such as trackConstant, brand, index,
 * shareTeamUrl, eotStatsCards, potsColor and teamsShortCode, are non-null and must be passed every
 * time. Adding, removing or reordering a constructor property changes the generated equals, copy
 * and componentN order at once, but the hand-written hashCode below only changes when it is edited
 * by hand.
 */
data class Config(
    val competitionClientId: Int? = null,

    val eNDPOINTTEAMIMAGE: String? = null,

    val fixturesUrl: String? = null,

    val imgVersions: ImgVersions? = null,

    val transUrl: String? = null,

    val tutorialCarousel: TutorialCarousel? = null,

    val tOURID: Int? = null,

    val popupStatsUrl: String? = null,

    val playerUrl: String? = null,

    val gkJerseyImgUrl: String? = null,

    val playerJerseyImgUrl: String? = null,

    val eNDPOINTPLAYERIMAGE: String? = null,

    val eNDPOINTPLAYERPOPUPIMAGE: String? = null,

    val constraintsUrl: String? = null,

    val compositionUrl: String? = null,

    val togglerValues: List<TogglerValue>? = null,

    val subsTogglerValues: List<TogglerValue>? = null,

    val recommendation: List<Recommendation>? = null,

    val sortByArr: List<String>? = null,

    val defaultSortBy: String? = null,

    val noLeagueOverviewCardImg: String? = null,

    val defaultSortAscending: Boolean? = null,

    val teamsUrl: String? = null,

    val loginUrl: String? = null,

    val gameplayBaseUrl: String? = null,

    val gameplayUserBaseUrl: String? = null,

    val platformIdIos: Int? = null,

    val platformIdAndroid: Int? = null,

    val maxFormationCompId: Int? = null,

    val mixedUrl: String? = null,

    val heartbeatInterval: Int? = null,

    val matchScoring: String? = null,

    val gamercardUrl: String? = null,

    val validateTeamNameUrl: String? = null,

    val leaguesBaseUrl: String? = null,

    val playerScoring: String? = null,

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

    val offset: Int = 0,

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

    val favClub: Map<String, String> = emptyMap(),

    val dismissibleCards: List<DismissibleCard>? = null,

    val minJoinCodeLength: Int = 0,

    val leagueBaseUrl: String? = null,

    val knockoutMDID: Int? = null,

    val leagueReactivatePath: String? = null,

    val prevSeasonDeletePath: String? = null,

    val reJoinLeaguePath: String? = null,

    val prevSeasonMemberDeletePath: String? = null,

    val imageBaseUrl: String? = null,

    val howToScore: HowToScore? = null,

    val goalTimeoutSec: Int = 5,

    val statsKeys: List<String> = listOf(),

    val subsDefaultToggler: Int = 120,

    val settingBaseUrl: String = "",

    val teamNameUpdateUrl: String = "",


    val pickYourPlayersDefaultToggler: Int = 0,

    val pickYourStartingElevenDefaultToggler: Int = 0,

    val pickYourCaptainDefaultToggler: Int = 0,

    val pickYourSaveTeamDefaultToggler: Int = 0,

    val transferDefaultToggler: Int = 0,
    val adBanner: Map<String, String> = emptyMap(),
    val pitchSponsorImageUrl: String? = null,
    val fetchTeamsUrl: String? = null,
    val trackConstant: Map<String, String>,
    val trackingKeys: Map<String, String>,
    val cardConstants: Map<String, String>,
    val brand: String,
    val list: String,
    val index: Int,
    val rulesArticleIds: Map<String, RulesArticleIds>,
    val rulesUrl: String? = null,
    val transferFilterColumn: List<String>,
    val preTourTransferFilterColumn: List<String>,
    val showPlayerKitsMsg: Int = 0,
    val uclRedirectUrl: String? = null,
    val showShareTeam: Boolean = true,
    val shareTeamUrl: String,
    val shareDefaultAspectRatio: String,
    val unlimitedTransferMDs: List<Int>? = null,
    val maintenance: List<String>,
    val partners: String,
    val feedUrl: String? = null,
    val domesticFormUrl: String? = null,
    val domesticArticleUrl: String? = null,
    val seasonStatsUrl: String,
    val eotStatsCards: List<EotStatsCards>,
    val showDomesticFormInPlayer: Boolean = false,
    val playerOfTheMatchURL: String? = null,
    val filterTogglerDefault: Int = 0,
    val filterTogglerValues: List<String>,
    val matchBuildUpUrl: String? = null,
    val matchLineUpUrl: String? = null,
    val showAggregateOrPenalty: Boolean,
    val showMyTeamFilterPopup: Boolean,
    val eotSlider: String,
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
    val seasonStatsTracking: Map<String, SeasonStatsTracking>? = null,
    val maintenanceAndroid: MaintenanceAndroid? = null,
    val comingSoonMaintenance : Boolean = false,
    val maintenanceImageUrl: String,
    val tryOnWebUrl : String,
    val editorialRulesArticleId: String,
    val editorialCarouselTag: String,
    val uefaBaseUrl: Map<String, String>? = null,
    val matchBuildUpPath : String? = null,
    val matchLineUpPath : String? = null,
    val standingColumns: StandingColumns? = null,
    val privateLeagueCompareButtonEnabled: Boolean = false,
    val publicLeagueCompareButtonEnabled: Boolean = false,
    val minMemberInDetailPrivateLeague: Int = 23,
    val maxMemberInDetailPrivateLeague: Int = 100,
    val otherUserCompareStats: Map<String, String>,
    val isShowPrivateLeagueDetailPage: Boolean  =  false,
    val privateLeagueDetailPage: List<String>,
    val mdStatCards: List<String>,
    val overallStatCards: List<String>,
    val mdTrackingKey: Map<String, String>,
    val isAllPrivateLeagueCollapsed: Boolean = false,
    val leagueShareGraphicUrl: String? = null,
    val hakLeague: String? = null,
    val showThisSeasonCardInPlayerPopup: Boolean = true,
    val leagueNewJoineeMemberListUrl: String? = null,
    val newJoineeLeaguesUrl: String? = null,
    val privateLeagueStatsUrl: String? = null,
    val useDefaultShareLoadUrl: Boolean? = null,
    val useBusterForNewlyJoinedLeagueApi : Boolean? = null,
    val leagueShareAchievementPath: String? = null,
    val isAchievementEnabled: Boolean? = null,
    val optimizeLeaderboardApiCallHit : Boolean? = null,
    val optimizeBusterChanges : Boolean? = null,
    val isHomeAwayTeamEnable : Boolean? = null,
    val newFormatArticleLinkVisible : Boolean? = null,
    val newFormatArticleIds : Map<String, String>? = null,
    val potsColor : Map<String, String>,
    val playerPopupShowTBCFixture : Map<String, Boolean>,
    val teamsShortCode: Map<String, String>,
    val useClearUserLogicInInitGame : Boolean? = null,
    val leaderBoardPhaseLastMdId : Int? = null,
    val placeHolderPlayerJerseyImgUrl : String? = null,
    val poRoundMDs : List<Int>? = null,
) {

    // Replaces the hashCode the data class would otherwise generate. It uses a 31-multiplier fold:
    // result starts from the first property, then each later property does result = 31 * result +
    // h, where h is that property's hash. Int arithmetic wraps on overflow without an error, so
    // large or negative results are normal. Equal Configs hash alike because every property used
    // here is also compared by the generated equals.
    override fun hashCode(): Int {
        // competitionClientId is an Int?, so its own value seeds the fold, since Int.hashCode()
        // returns the value itself. Null seeds 0, so null and 0 start the fold the same way.
        // Example: competitionClientId = 3 gives result = 3.
        var result = competitionClientId ?: 0
        // A nullable reference adds 0 when it is null. Continuing the example with
        // eNDPOINTTEAMIMAGE = null: result = 31 * 3 + 0 = 93.
        result = 31 * result + (eNDPOINTTEAMIMAGE?.hashCode() ?: 0)
        result = 31 * result + (fixturesUrl?.hashCode() ?: 0)
        // Nested types such as imgVersions, tutorialCarousel and homeCards contribute through
        // their own hashCode, so any change in how those types hash also changes this result.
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
        // A list hashes over its elements in order under the List contract, so reordering
        // togglerValues gives a different hash. An empty list hashes to 1 rather than 0, so null
        // and an empty list contribute different values here.
        result = 31 * result + (togglerValues?.hashCode() ?: 0)
        result = 31 * result + (subsTogglerValues?.hashCode() ?: 0)
        result = 31 * result + (recommendation?.hashCode() ?: 0)
        result = 31 * result + (sortByArr?.hashCode() ?: 0)
        result = 31 * result + (defaultSortBy?.hashCode() ?: 0)
        result = 31 * result + (noLeagueOverviewCardImg?.hashCode() ?: 0)
        // Boolean hashes come from the JVM Boolean: true adds 1231 and false adds 1237, while a
        // null Boolean? adds 0. All three states of defaultSortAscending therefore produce
        // different hashes.
        result = 31 * result + (defaultSortAscending?.hashCode() ?: 0)
        result = 31 * result + (teamsUrl?.hashCode() ?: 0)
        result = 31 * result + (loginUrl?.hashCode() ?: 0)
        result = 31 * result + (gameplayBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (gameplayUserBaseUrl?.hashCode() ?: 0)
        // platformIdIos, platformIdAndroid, maxFormationCompId and heartbeatInterval are Int?
        // values added unboxed, which is the same number their hashCode() would return. A null
        // here adds 0, exactly as the value 0 does.
        result = 31 * result + (platformIdIos ?: 0)
        result = 31 * result + (platformIdAndroid ?: 0)
        result = 31 * result + (maxFormationCompId ?: 0)
        result = 31 * result + (mixedUrl?.hashCode() ?: 0)
        result = 31 * result + (heartbeatInterval ?: 0)
        result = 31 * result + (matchScoring?.hashCode() ?: 0)
        result = 31 * result + (gamercardUrl?.hashCode() ?: 0)
        result = 31 * result + (validateTeamNameUrl?.hashCode() ?: 0)
        result = 31 * result + (leaguesBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (playerScoring?.hashCode() ?: 0)
        result = 31 * result + (privateLeague?.hashCode() ?: 0)
        result = 31 * result + (publicLeague?.hashCode() ?: 0)
        result = 31 * result + (matchDetailsUrl?.hashCode() ?: 0)
        result = 31 * result + (homeCards?.hashCode() ?: 0)
        result = 31 * result + (leaderboardBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (publicOverallSelf?.hashCode() ?: 0)
        result = 31 * result + (publicOverallRank?.hashCode() ?: 0)
        result = 31 * result + (publicCountrySelf?.hashCode() ?: 0)
        result = 31 * result + (publicCountryRank?.hashCode() ?: 0)
        result = 31 * result + (publicClubSelf?.hashCode() ?: 0)
        result = 31 * result + (publicClubRank?.hashCode() ?: 0)
        result = 31 * result + (publicKnockoutSelf?.hashCode() ?: 0)
        result = 31 * result + (publicKnockoutRank?.hashCode() ?: 0)
        // offset is a non-null Int that defaults to 0, so it is added directly with no null
        // fallback.
        result = 31 * result + offset
        // The non-null maps from nameYourTeam through favClub default to emptyMap(), which hashes
        // to 0 under the Map contract. A map's hash is the sum of its entry hashes, so the order
        // in which keys were inserted does not affect it.
        result = 31 * result + nameYourTeam.hashCode()
        result = 31 * result + createLeague.hashCode()
        result = 31 * result + joinLeague.hashCode()
        result = 31 * result + updateLeagueName.hashCode()
        result = 31 * result + suspension.hashCode()
        result = 31 * result + unSuspension.hashCode()
        result = 31 * result + deleteLeague.hashCode()
        result = 31 * result + leaveLeague.hashCode()
        result = 31 * result + reJoinLeague.hashCode()
        result = 31 * result + reActivateLeague.hashCode()
        result = 31 * result + deletePreviousLeague.hashCode()
        result = 31 * result + deletePreviousMembersLeague.hashCode()
        result = 31 * result + saveTeam.hashCode()
        result = 31 * result + transfers.hashCode()
        result = 31 * result + saveCaptain.hashCode()
        result = 31 * result + substitutions.hashCode()
        result = 31 * result + favClub.hashCode()
        // dismissibleCards is nullable while the maps just above it are not. Null here adds 0, the
        // same amount an empty map adds above.
        result = 31 * result + (dismissibleCards?.hashCode() ?: 0)
        result = 31 * result + minJoinCodeLength
        result = 31 * result + (leagueBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (knockoutMDID ?: 0)
        result = 31 * result + (leagueReactivatePath?.hashCode() ?: 0)
        result = 31 * result + (prevSeasonDeletePath?.hashCode() ?: 0)
        result = 31 * result + (reJoinLeaguePath?.hashCode() ?: 0)
        result = 31 * result + (prevSeasonMemberDeletePath?.hashCode() ?: 0)
        result = 31 * result + (imageBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (howToScore?.hashCode() ?: 0)
        // goalTimeoutSec is added as its own value, which is 5 when the caller keeps the default.
        // subsDefaultToggler, two steps later, likewise adds 120 at its default.
        result = 31 * result + goalTimeoutSec
        result = 31 * result + statsKeys.hashCode()
        result = 31 * result + subsDefaultToggler
        // settingBaseUrl and teamNameUpdateUrl have non-null String defaults, so hashCode is
        // called on them directly with no null fallback.
        result = 31 * result + settingBaseUrl.hashCode()
        result = 31 * result + teamNameUpdateUrl.hashCode()
        result = 31 * result + pickYourPlayersDefaultToggler
        result = 31 * result + pickYourStartingElevenDefaultToggler
        result = 31 * result + pickYourCaptainDefaultToggler
        result = 31 * result + pickYourSaveTeamDefaultToggler
        result = 31 * result + transferDefaultToggler
        result = 31 * result + adBanner.hashCode()
        result = 31 * result + (pitchSponsorImageUrl?.hashCode() ?: 0)
        result = 31 * result + (fetchTeamsUrl?.hashCode() ?: 0)
        // From trackConstant onward, many properties have no default and are non-null, so they are
        // hashed without the ?: 0 fallback. A nullable property added in this region needs the
        // ?.hashCode() ?: 0 form, or the line will not compile.
        result = 31 * result + trackConstant.hashCode()
        result = 31 * result + trackingKeys.hashCode()
        result = 31 * result + cardConstants.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + list.hashCode()
        // index is a plain Int and enters the fold as its own value. A difference in index is
        // multiplied by 31 once for each later step, wrapping on overflow, so it is carried all
        // the way through to the final hash.
        result = 31 * result + index
        result = 31 * result + rulesArticleIds.hashCode()
        result = 31 * result + (rulesUrl?.hashCode() ?: 0)
        result = 31 * result + transferFilterColumn.hashCode()
        result = 31 * result + preTourTransferFilterColumn.hashCode()
        result = 31 * result + showPlayerKitsMsg
        result = 31 * result + (uclRedirectUrl?.hashCode() ?: 0)
        // showShareTeam defaults to true, so the default value adds 1231 at this step.
        result = 31 * result + showShareTeam.hashCode()
        result = 31 * result + shareTeamUrl.hashCode()
        result = 31 * result + shareDefaultAspectRatio.hashCode()
        result = 31 * result + (unlimitedTransferMDs?.hashCode() ?: 0)
        // maintenance is a required list of strings. maintenanceAndroid, further down, is a
        // separate nullable object, and both take part in the hash.
        result = 31 * result + maintenance.hashCode()
        result = 31 * result + partners.hashCode()
        result = 31 * result + (feedUrl?.hashCode() ?: 0)
        result = 31 * result + (domesticFormUrl?.hashCode() ?: 0)
        result = 31 * result + (domesticArticleUrl?.hashCode() ?: 0)
        result = 31 * result + seasonStatsUrl.hashCode()
        result = 31 * result + eotStatsCards.hashCode()
        result = 31 * result + showDomesticFormInPlayer.hashCode()
        result = 31 * result + (playerOfTheMatchURL?.hashCode() ?: 0)
        result = 31 * result + filterTogglerDefault
        result = 31 * result + filterTogglerValues.hashCode()
        result = 31 * result + (matchBuildUpUrl?.hashCode() ?: 0)
        result = 31 * result + (matchLineUpUrl?.hashCode() ?: 0)
        result = 31 * result + showAggregateOrPenalty.hashCode()
        result = 31 * result + showMyTeamFilterPopup.hashCode()
        result = 31 * result + eotSlider.hashCode()
        result = 31 * result + dreamTeamUrl.hashCode()
        result = 31 * result + dreamTeamImg.hashCode()
        result = 31 * result + eosTeamUrl.hashCode()
        result = 31 * result + eosTeamImg.hashCode()
        // eosImageId, page1loadMoreCount, page2loadMoreCount and loadMoreCountSetting are required
        // Ints with no default, and each one is added as its own value.
        result = 31 * result + eosImageId
        result = 31 * result + page1loadMoreCount
        result = 31 * result + page2loadMoreCount
        result = 31 * result + loadMoreCountSetting
        result = 31 * result + showDreamTeam.hashCode()
        result = 31 * result + eotHeaderImg.hashCode()
        // seasonStatsTracking is a nullable map whose values are nested objects, so each entry's
        // hash depends on both its String key and that object's own hashCode.
        result = 31 * result + (seasonStatsTracking?.hashCode() ?: 0)
        result = 31 * result + (maintenanceAndroid?.hashCode() ?: 0)
        result = 31 * result + comingSoonMaintenance.hashCode()
        result = 31 * result + maintenanceImageUrl.hashCode()
        result = 31 * result + tryOnWebUrl.hashCode()
        result = 31 * result + editorialRulesArticleId.hashCode()
        result = 31 * result + editorialCarouselTag.hashCode()
        result = 31 * result + (uefaBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (matchBuildUpPath?.hashCode() ?: 0)
        result = 31 * result + (matchLineUpPath?.hashCode() ?: 0)
        result = 31 * result + (standingColumns?.hashCode() ?: 0)
        result = 31 * result + privateLeagueCompareButtonEnabled.hashCode()
        result = 31 * result + publicLeagueCompareButtonEnabled.hashCode()
        // minMemberInDetailPrivateLeague and maxMemberInDetailPrivateLeague default to 23 and 100.
        // At those defaults, these two steps add 23 and then 100, each after the usual
        // multiplication by 31.
        result = 31 * result + minMemberInDetailPrivateLeague
        result = 31 * result + maxMemberInDetailPrivateLeague
        result = 31 * result + otherUserCompareStats.hashCode()
        result = 31 * result + isShowPrivateLeagueDetailPage.hashCode()
        result = 31 * result + privateLeagueDetailPage.hashCode()
        result = 31 * result + mdStatCards.hashCode()
        result = 31 * result + overallStatCards.hashCode()
        result = 31 * result + mdTrackingKey.hashCode()
        result = 31 * result + isAllPrivateLeagueCollapsed.hashCode()
        result = 31 * result + (leagueShareGraphicUrl?.hashCode() ?: 0)
        result = 31 * result + (hakLeague?.hashCode() ?: 0)
        result = 31 * result + showThisSeasonCardInPlayerPopup.hashCode()
        result = 31 * result + (leagueNewJoineeMemberListUrl?.hashCode() ?: 0)
        result = 31 * result + (newJoineeLeaguesUrl?.hashCode() ?: 0)
        result = 31 * result + (privateLeagueStatsUrl?.hashCode() ?: 0)
        result = 31 * result + (useDefaultShareLoadUrl?.hashCode() ?: 0)
        result = 31 * result + (useBusterForNewlyJoinedLeagueApi?.hashCode() ?: 0)
        result = 31 * result + (leagueShareAchievementPath?.hashCode() ?: 0)
        result = 31 * result + (isAchievementEnabled?.hashCode() ?: 0)
        result = 31 * result + (optimizeLeaderboardApiCallHit?.hashCode() ?: 0)
        result = 31 * result + (optimizeBusterChanges?.hashCode() ?: 0)
        result = 31 * result + (isHomeAwayTeamEnable?.hashCode() ?: 0)
        result = 31 * result + (newFormatArticleLinkVisible?.hashCode() ?: 0)
        result = 31 * result + (newFormatArticleIds?.hashCode() ?: 0)
        // potsColor, playerPopupShowTBCFixture and teamsShortCode are required non-null maps.
        // Under the Map.Entry contract, each entry of playerPopupShowTBCFixture hashes as its
        // key's String hash XOR the Boolean's 1231 or 1237.
        result = 31 * result + potsColor.hashCode()
        result = 31 * result + playerPopupShowTBCFixture.hashCode()
        result = 31 * result + teamsShortCode.hashCode()
        result = 31 * result + (useClearUserLogicInInitGame?.hashCode() ?: 0)
        // leaderBoardPhaseLastMdId is another Int? that is added as its own value, or 0 when it is
        // null.
        result = 31 * result + (leaderBoardPhaseLastMdId ?: 0)
        result = 31 * result + (placeHolderPlayerJerseyImgUrl?.hashCode() ?: 0)
        // poRoundMDs is the last constructor property, so this is the final step of the fold. A
        // property appended to the constructor later joins the hash only if a step for it is added
        // after this one.
        result = 31 * result + (poRoundMDs?.hashCode() ?: 0)
        // The result can be any Int, including a negative one, because overflow is never checked
        // along the way.
        return result
    }
}
