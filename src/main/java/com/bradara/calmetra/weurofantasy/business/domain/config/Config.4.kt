package com.bradara.calmetra.weurofantasy.business.domain.config

import com.bradara.calmetra.uclfantasy.business.domain.constraint.Recommendation
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant

// Holds the properties for URLs, toggles, tracking keys, and display settings,
// and a derived rules URL.
class Config(
    val transUrl: String? = null,
    val tutorialCarousel: TutorialCarousel? = null,
    val tOURID: Int? = null,
    val togglerValues: List<TogglerValue>? = null,
    val subsTogglerValues: List<TogglerValue>? = null,
    val recommendation: List<Recommendation>? = null,
    val sortByArr: List<String>? = null,
    val teamsUrl: String? = null,
    val validateTeamNameUrl: String? = null,
    val publicOverallSelf: String? = null,
    val publicOverallRank: String? = null,
    val updateLeagueName: Map<String, String> = mapOf(),
    val suspension: Map<String, String> = mapOf(),
    val unSuspension: Map<String, String> = mapOf(),
    val reJoinLeague: Map<String, String> = mapOf(),
    val reActivateLeague: Map<String, String> = mapOf(),
    val saveTeam: Map<String, String> = mapOf(),
    val transfers: Map<String, String> = mapOf(),
    val saveCaptain: Map<String, String> = mapOf(),
    val substitutions: Map<String, String> = mapOf(),
    val reJoinLeaguePath: String? = null,
    val statsKeys: List<String> = listOf(),
    val subsDefaultToggler: Int = 0,
    val settingBaseUrl: String = EMPTY_STR,
    val teamNameUpdateUrl: String = EMPTY_STR,
    val transferDefaultToggler : Int = 0,
    val trackConstant: Map<String, Map<String, String>> = mapOf(),
    val trackingKeys: Map<String, Map<String, String>> = mapOf(),
    val rulesArticleIds : Map<String,String> = mapOf(),
    val rulesUrl : String? = null,
    val transferFilterColumn : List<TransferFilterColumn> = emptyList(),
    val showPlayerKitsMsg : Int = 0,
    val uclRedirectUrl : String? = null,
    val showShareTeam : Boolean = false,
    val shareTeamUrl : String = EMPTY_STR,
    val shareDefaultAspectRatio : String = EMPTY_STR,
    val unlimitedTransferMDs: List<Int>? = null,
    val seasonStatsUrl: String = EMPTY_STR,
    val showDomesticFormInPlayer : Boolean = false,
    val showAggregateOrPenalty : Boolean = false,
    val showMyTeamFilterPopup : Boolean = false,
    val showDreamTeam : Boolean = false,
    val seasonStatsTracking: Map<String, SeasonStatsTracking>? = emptyMap(),
    val tryOnWebUrl : String = EMPTY_STR,
    val uefaBaseUrl : Map<String, String>? = null,
    val standingColumns : StandingColumns? = null,
    val publicLeagueCompareButtonEnabled : Boolean = false,
    val showThisSeasonCardInPlayerPopup : Boolean = false,
    val useDefaultShareLoadUrl : Boolean? = false,
    val useBusterForNewlyJoinedLeagueApi : Boolean? = false,
    val teamsShortCode: Map<String, String> = mapOf(),
    val useClearUserLogicInInitGame : Boolean? = false,
) {
    // Recomputed on every read, so a change to FantasyCalmeTraConstant.languageCode shows up in
    // the result. When rulesUrl is null, the built-in default URL is used. Every "{{RULES_ID}}" is
    // replaced, matching case exactly, by the article id for the current language. If that
    // language has no id, the placeholder becomes an empty string, leaving an empty path segment.
    // A URL without the placeholder is returned unchanged. For example, "a/{{RULES_ID}}/b" with
    // rulesArticleIds {"en": "123"} and language "en" gives "a/123/b". With language "de" it gives
    // "a//b".
    val rulesWithIdUrl get() = (rulesUrl?: "https://www.bradara.com/uefachampionsleague/news/{{RULES_ID}}/?iv=true").replace("{{RULES_ID}}",rulesArticleIds[FantasyCalmeTraConstant.languageCode] ?: "",false)
}
