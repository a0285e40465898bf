/*
 * Holds the remote game configuration as one object that Gson fills from JSON and Room stores as a
 * table row. Each constructor property is private and nullable, so each can hold null when its key
 * is missing or null in the JSON, and Kotlin code outside the class cannot read the values
 * directly. The JSON key for each property comes from its SerializedName annotation, not from the
 * Kotlin name, which lets upper-case keys such as TOUR_ID or END_POINT_TEAM_IMAGE land in
 * camel-case properties. A fixed primary key sits in the class body. A hand-written toString
 * prints the whole set of values, that key included.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

/**
 * Room treats the class as a table, and with no tableName given the table takes the class name,
 * ConfigEntity. As a data class, its generated equals, hashCode, copy and componentN functions use
 * only the constructor properties, so two instances with the same parsed values compare equal. The
 * field use-site target on each SerializedName puts the annotation on the JVM backing field, which
 * is what Gson inspects by reflection when it matches JSON keys to properties.
 */
@Entity
data class ConfigEntity(

		@field:SerializedName("competitionClientId")
		private val competitionClientId: Int?,

		@field:SerializedName("END_POINT_TEAM_IMAGE")
		private val eNDPOINTTEAMIMAGE: String?,

		@field:SerializedName("fixturesUrl")
		private val fixturesUrl: String?,

		@field:SerializedName("ImgVersions")
		private val imgVersions: ImgVersionsEntity?,

		@field:SerializedName("transUrl")
		private val transUrl: String?,

		@field:SerializedName("tutorialCarousel")
		private val tutorialCarousel: TutorialCarouselEntity?,

		@field:SerializedName("TOUR_ID")
		private val tOURID: Int?,

		@field:SerializedName("popupStatsUrl")
		private val popupStatsUrl: String?,

		@field:SerializedName("playerUrl")
		private val playerUrl: String?,

		@field:SerializedName("gkJerseyImgUrl")
		private val gkJerseyImgUrl: String?,

		@field:SerializedName("playerJerseyImgUrl")
		private val playerJerseyImgUrl: String?,

		@field:SerializedName("END_POINT_PLAYER_IMAGE")
		private val eNDPOINTPLAYERIMAGE: String?,

		@field:SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
		private val eNDPOINTPLAYERPOPUPIMAGE: String?,

		@field:SerializedName("constraintsUrl")
		private val constraintsUrl: String?,

		@field:SerializedName("compositionUrl")
		private val compositionUrl: String?,

		@field:SerializedName("togglerValues")
		private val togglerValues: List<TogglerValueEntity>?,

		@field:SerializedName("SubstogglerValues")
		private val subsTogglerValues: List<TogglerValueEntity>?,

		@field:SerializedName("defaultSortBy")
		private val defaultSortBy: String?,

		@field:SerializedName("sortByArr")
		private val sortByArr:List<String>?,

		@field:SerializedName("recommendation")
		private val recommendation: List<RecommendationEntity>?,

		@field:SerializedName("teamsUrl")
		private val teamsUrl: String?,

		@field:SerializedName("loginUrl")
		private val loginUrl: String?,

		@field:SerializedName("GAMEPLAY_BASE_URL")
		private val gameplayBaseUrl: String?,

		@field:SerializedName("GAMEPLAY_USER_BASE_URL")
		private val gameplayUserBaseUrl: String?,

		@field:SerializedName("PLATFORM_ID_IOS")
		private val platformIdIos: Int?,

		@field:SerializedName("PLATFORM_ID_ANDROID")
		private val platformIdAndroid: Int?,

		@field:SerializedName("MAX_FORMATION_COMP_ID")
		private val maxFormationCompId: Int?,

		@field:SerializedName("mixedUrl")
		private val mixedUrl: String?,

		@field:SerializedName("HeartbeatInterval")
		private val heartbeatInterval: Int?,

		@field:SerializedName("matchScoring")
		private val matchScoring: String?,

		@field:SerializedName("gamercardUrl")
		private val gamercardUrl: String?,

		@field:SerializedName("validateTeamNameUrl")
		private val validateTeamNameUrl: String?,

		@field:SerializedName("LEAGUES_BASE_URL")
		private val leaguesBaseUrl: String?,

		@field:SerializedName("playerScoring")
		private val playerScoring: String?,

		@field:SerializedName("privateLeague")
		private val privateLeague: String?,

		@field:SerializedName("publicLeague")
		private val publicLeague: String?,

		@field:SerializedName("homeCards")
		private val homeCards: HomeCardsEntity?,

		@field:SerializedName("matchDetailsUrl")
		private val matchDetailsUrl: String?,

		@field:SerializedName("LEADERBOARD_BASE_URL")
		private val leaderboardBaseUrl: String?,

		@field:SerializedName("publicOverallSelf")
		private val publicOverallSelf: String?,

		@field:SerializedName("publicOverallRank")
		private val publicOverallRank: String?,

		@field:SerializedName("publicCountrySelf")
		private val publicCountrySelf: String?,

		@field:SerializedName("publicCountryRank")
		private val publicCountryRank: String?,

		@field:SerializedName("publicClubSelf")
		private val publicClubSelf: String?,

		@field:SerializedName("publicClubRank")
		private val publicClubRank: String?,

		@field:SerializedName("publicKnockoutSelf")
		private val publicKnockoutSelf: String?,

		@field:SerializedName("publicKnockoutRank")
		private val publicKnockoutRank: String?,

		@field:SerializedName("offset")
		private val offset: Int?,

) {

	// Every instance carries the same key, 0, and a primary key column holds each value at most
	// once, so the table can keep no more than one config row. Inserting a second config either
	// replaces the first or conflicts with it, depending on the insert strategy the caller uses.
	// Because id is declared in the body rather than the constructor, it is left out of the
	// generated equals, hashCode, copy and componentN. Room still maps it as a column because it
	// is a field of the entity.
	@PrimaryKey
	private val id = 0

	// Overrides the data-class toString, which would print only the constructor properties. This
	// version also prints id and every other property named in the template, so a logged config
	// shows the full set of values in one line.
	override fun toString(): String {
		// Output is the class name followed by name=value pairs in parentheses, matching the style
		// of the generated version. A null property prints as null, and nested entities and lists
		// print through their own toString; for example, a togglerValues list of two entries
		// appears as [x, y], where x and y are each element's text. Labels use the Kotlin property
		// names, not the JSON keys, so END_POINT_TEAM_IMAGE shows up as eNDPOINTTEAMIMAGE. The
		// labels are plain text, so renaming a property leaves its old label in place unless it is
		// also edited here. The value references are checked at compile time, so a removed
		// property must also be dropped from this string.
		return "ConfigEntity(competitionClientId=$competitionClientId, eNDPOINTTEAMIMAGE=$eNDPOINTTEAMIMAGE, fixturesUrl=$fixturesUrl, imgVersions=$imgVersions, transUrl=$transUrl, tutorialCarousel=$tutorialCarousel, tOURID=${tOURID}, popupStatsUrl=$popupStatsUrl, playerUrl=$playerUrl, gkJerseyImgUrl=$gkJerseyImgUrl, playerJerseyImgUrl=$playerJerseyImgUrl, eNDPOINTPLAYERIMAGE=$eNDPOINTPLAYERIMAGE, eNDPOINTPLAYERPOPUPIMAGE=$eNDPOINTPLAYERPOPUPIMAGE, constraintsUrl=$constraintsUrl, compositionUrl=$compositionUrl, togglerValues=$togglerValues, subsTogglerValues=$subsTogglerValues, defaultSortBy=$defaultSortBy, sortByArr=$sortByArr, recommendation=$recommendation, teamsUrl=$teamsUrl, loginUrl=$loginUrl, gameplayBaseUrl=$gameplayBaseUrl, gameplayUserBaseUrl=$gameplayUserBaseUrl, platformIdIos=$platformIdIos, platformIdAndroid=$platformIdAndroid, maxFormationCompId=$maxFormationCompId, mixedUrl=$mixedUrl, heartbeatInterval=$heartbeatInterval, matchScoring=$matchScoring, gamercardUrl=$gamercardUrl, validateTeamNameUrl=$validateTeamNameUrl, leaguesBaseUrl=$leaguesBaseUrl, playerScoring=$playerScoring, privateLeague=$privateLeague, publicLeague=$publicLeague, homeCards=$homeCards, matchDetailsUrl=$matchDetailsUrl, leaderboardBaseUrl=$leaderboardBaseUrl, publicOverallSelf=$publicOverallSelf, publicOverallRank=$publicOverallRank, publicCountrySelf=$publicCountrySelf, publicCountryRank=$publicCountryRank, publicClubSelf=$publicClubSelf, publicClubRank=$publicClubRank, publicKnockoutSelf=$publicKnockoutSelf, publicKnockoutRank=$publicKnockoutRank, offset=$offset, postErrorStatusEntity=$postErrorStatusEntity, dismissibleCards=$dismissibleCards, minJoinLength=$minJoinLength, leagueBaseUrl=$leagueBaseUrl, knockoutMDID=$knockoutMDID, leagueReactivate=$leagueReactivate, prevSeasonDelete=$prevSeasonDelete, reJoinLeague=$reJoinLeague, prevSeasonMemberDelete=$prevSeasonMemberDelete, imageBaseUrl=$imageBaseUrl, howToScore=$howToScore, goalTimeoutSec=$goalTimeoutSec, statsKeys=$statsKeys, subsDefaultToggler=$subsDefaultToggler, pickYourPlayersDefaultToggler=$pickYourPlayersDefaultToggler, pickYourStartingElevenDefaultToggler=$pickYourStartingElevenDefaultToggler, pickYourCaptainDefaultToggler=$pickYourCaptainDefaultToggler, transferDefaultToggler=$transferDefaultToggler, settingBaseUrl=$settingBaseUrl, teamNameUpdateUrl=$teamNameUpdateUrl, adBanner=$adBanner, pitchSponsorImageUrl=$pitchSponsorImageUrl, fetchTeamsUrl=$fetchTeamsUrl, trackConstant=$trackConstant, trackingKeys=$trackingKeys, cardConstants=$cardConstants, brand=$brand, list=$list, index=$index, rulesArticleIds=$rulesArticleIds, rulesUrl=$rulesUrl, transferFilterColumn=$transferFilterColumn, preTourTransferFilterColumn=$preTourTransferFilterColumn, showPlayerKitsMsg=$showPlayerKitsMsg, uclRedirectUrl=$uclRedirectUrl, showShareTeam=$showShareTeam, newOnboardFlowAndroid=$newOnboardFlowAndroid, shareTeamUrl=$shareTeamUrl, shareDefaultAspectRatio=$shareDefaultAspectRatio, unlimitedTransferMDs=$unlimitedTransferMDs, maintenance=$maintenance, feedUrl=$feedUrl, domesticFormUrl=$domesticFormUrl, partners=$partners, domesticArticleUrl=$domesticArticleUrl, topScorerUrl=$topScorerUrl, eotStatsCards=$eotStatsCards, showDomesticFormInPlayer=$showDomesticFormInPlayer, playerOfTheMatchURL=$playerOfTheMatchURL, filterTogglerDefault=$filterTogglerDefault, filterTogglerValues=$filterTogglerValues, matchBuildUpUrl=$matchBuildUpUrl, matchLineUpUrl=$matchLineUpUrl, showAggregateOrPenalty=$showAggregateOrPenalty, showMyTeamFilterPopup=$showMyTeamFilterPopup, id=$id, eotSlider=$eotSlider, dreamTeamImg=$dreamTeamImg, eosImageId=$eosImageId, page1loadMoreCount=$page1loadMoreCount, page2loadMoreCount=$page2loadMoreCount, loadMoreCountSetting=$loadMoreCountSetting, showDreamTeam=$showDreamTeam, eotHeaderImg=$eotHeaderImg, seasonStatsTracking=$seasonStatsTracking, maintenanceAndroid=$maintenanceAndroid, comingSoonMaintenance=$comingSoonMaintenance, maintenanceImageUrl=$maintenanceImageUrl, tryOnWebUrl=$tryOnWebUrl, editorialRulesArticleId=$editorialRulesArticleId, editorialCarouselId=$editorialCarouselId, uefaBaseUrl=$uefaBaseUrl, matchBuildUpPath=$matchBuildUpPath, matchLineUpPath=$matchLineUpPath, standingColumns=$standingColumns, privateLeagueCompareButtonEnabled=$privateLeagueCompareButtonEnabled, publicLeagueCompareButtonEnabled=$publicLeagueCompareButtonEnabled, minMemberInDetailPrivateLeague=$minMemberInDetailPrivateLeague, maxMemberInDetailPrivateLeague=$maxMemberInDetailPrivateLeague, otherUserCompareStats=$otherUserCompareStats, isShowPrivateLeagueDetailPage=$isShowPrivateLeagueDetailPage, privateLeagueDetailPage=$privateLeagueDetailPage, mdStatCards=$mdStatCards, overallStatCards=$overallStatCards, mdTrackingKey=$mdTrackingKey, isAllPrivateLeagueCollapsed=$isAllPrivateLeagueCollapsed, leagueShareGraphicUrl=$leagueShareGraphicUrl, hakLeague=$hakLeague, showThisSeasonCardInPlayerPopup=$showThisSeasonCardInPlayerPopup, leagueNewJoineeMemberListUrl=$leagueNewJoineeMemberListUrl, newJoineeLeaguesUrl=$newJoineeLeaguesUrl, privateLeagueStatsUrl=$privateLeagueStatsUrl, useDefaultShareLoadUrl=$useDefaultShareLoadUrl, useBusterForNewlyJoinedLeagueApi=$useBusterForNewlyJoinedLeagueApi, leagueAchievementPath=$leagueAchievementPath, isAchievementEnabled=$isAchievementEnabled, optimizeLeaderboardApiCallHit=$optimizeLeaderboardApiCallHit, optimizeBusterChanges=$optimizeBusterChanges, isHomeAwayTeamEnable=$isHomeAwayTeamEnable, newFormatArticleLinkVisible=$newFormatArticleLinkVisible, newFormatArticleIds=$newFormatArticleIds, potsColor=$potsColor, playerPopupShowTBCFixture=$playerPopupShowTBCFixture, useClearUserLogicInInitGame=$useClearUserLogicInInitGame, playerInfoFixturePotsVisible=$playerInfoFixturePotsVisible, leaderBoardPhaseLastMdId=$leaderBoardPhaseLastMdId, poRoundMDs=$poRoundMDs, idpArticleIdsAndroid=$idpArticleIdsAndroid, seasonRecapTutorial=$seasonRecapTutorial, placeHolderPlayerJerseyImgUrl=$placeHolderPlayerJerseyImgUrl, enableEditorialCardAndroidUCL=$enableEditorialCardAndroidUCL, privateLeagueCodes=$privateLeagueCodes, privateLeagueLeaderboardFilter=$privateLeagueLeaderboardFilter)"
	}
}
