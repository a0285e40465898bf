package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The remote settings of one content type (home, draw, teams, standings...) of a competition:
 * whether it is on, and the options that type reads. ContentJsonAdapter reads it; every entry may
 * be missing from the settings.
 */
@JsonClass(generateAdapter = true)
data class Content(
    val type: CoreContent.Type? = null,
    val enabled: Boolean? = null,
    val sponsors: List<String>? = null,
    val srpSponsors: List<String>? = null,
    val allowedCompetitions: List<String>? = null,
    val allowedTheme: String? = null,
    val shouldShowCompetitionBadge: Boolean? = null,
    val displayRoundsName: Boolean? = null,
    val shouldShowMatchCardLiveUpdatesIndicator: Boolean? = null,
    val tabs: List<RemoteSettingsTab>? = null,
    val allowedSeasons: List<String>? = null,
    val phasesAsCompetitions: List<String>? = null,
    val webLink: Map<Language, String>? = null,
    val openInDeviceBrowser: Map<Language, String>? = null,
    val footer: Map<String, String>? = null,
    val hashtag: String? = null,
    val relevancyClientId: String? = null,
    val relevancyFeedId: String? = null,
    val srpRowCount: Int? = null,
    val infoPrompt: InfoPrompt? = null,
    val videoPlaylistKind: String? = null,
    val articleTag: String? = null,
    val clubsSortOrder: Order? = null,
    val legalTextEnabled: Boolean? = null,
    val legalText: Map<Language, String>? = null,
    val displayRankingPosition: Boolean? = null,
    val competitionPhase: String? = null,
    val additionalCompetitionPhases: List<String>? = null,
    val hideAllStandingsFilter: Boolean? = null,
    val privacyPolicyTag: String? = null,
    val termsAndConditionsTag: String? = null,
    val gdprArticleTag: String? = null,
    val freeTravelConditionsArticleTag: String? = null,
    val eidosSelritiaStartingDate: Date? = null,
    val eidosDrawSelritiaStartingDate: Date? = null,
    val editorsPickTag: String? = null,
    val popularMatchesTag: String? = null,
    val classicGamesTag: String? = null,
    val bestMemoriesTag: String? = null,
    val articleSponsor: Map<String, List<String>>? = null,
    val competitionGroup: String? = null,
    val audioShowLiveArticleTag: String? = null,
    val teamBadgeUrlFormat: Map<String, Map<String, String>>? = null,
    val displayHeaderTeamSubtitle: Boolean? = null,
    val backgroundImageUrlFormat: String? = null,
    val allowSettingFavouriteFollowedTeam: Boolean? = null,
    val potIdsLeagueIdsMap: Map<String, String>? = null,
    val resultGroupIdLeagueIdMap: Map<String, String>? = null,
    val videoAdPreroll: VideoAdPreroll? = null,
    val drawExceptionsMapping: List<DrawExceptions>? = null,
    val activePhase: String? = null,
    val shareUrls: Map<String, String> = emptyMap(),
    val hideAllTeamsFilter: Boolean? = null,
    val displayAllTeamsGrouping: Boolean? = null,
    val sponsorMainCompetition: String? = null,
    val eidosMapping: Map<String, String>? = null,
    val trophyArticleTag: String? = null,
    val hideGroupName: Boolean? = null,
    val liveTitle: String? = null,
    val hostCities: List<EventCompanionCityDefinition>? = null,
    val tagDefinitionsUrl: String? = null,
    val faqsArticleTag: String? = null,
    val isTargetedMessageEnabled: Boolean? = null,
    val shouldShowHostCities: Boolean? = null,
    val targetedMessageFinalist: EventCompanionTargetedMessage? = null,
    val targetedMessageHost: EventCompanionTargetedMessage? = null,
    val welcomeTitle: Map<Language, String>? = null,
    val welcomeDescription: Map<Language, String>? = null,
    val disclaimerText: Map<Language, String>? = null,
    val eventsSectionType: String? = null,
    val supportedLanguages: List<String>? = null,
    val fallbackLanguage: String? = null,
    val teamIds: List<String> = emptyList(),
    val suspendedMessage: Map<String, String> = emptyMap(),
    val competitionWinnerTitle: Map<Language, String>? = null,
    val colors: List<Content.TeamColor>? = null,
    val isFullVersion: Boolean? = null,
    val gameId: String? = null,
    val playerImageUrlFormat: String? = null,
    val enabledRoundModes: List<Content.DrawRoundMode>? = null,
    val shareUrlFormat: String? = null,
    val statsToDisplay: RSStatsHubConfig? = null,
    val isGOTTPrizeFeatureEnabled: Boolean? = null,
    val supportedLanguagesForGottPrize: List<String>? = null,
    val articleTagForGottPrize: String? = null,
    val mapSettings: MapSettings? = null,
    val sections: List<RemoteSettingsSection>? = null,
    val level1: TopTipLevel? = null,
    val level2: TopTipLevel? = null,
    val level3: TopTipLevel? = null,
    val allowedPhases: List<String>? = null,
    val headerArticleTag: String? = null,
    val infoArticleTag: String? = null,
    val goodToKnowArticleTag: String? = null,
    val keyStepsArticleTag: String? = null,
    val landeLiaArticleTag: String? = null,
    val landeLiaRelevantRoundIndex: Int? = null,
    val ticketCategoriesLink: String? = null,
    val keyStepsActiveStepId: String? = null,
    val officialTicketsArticleTag: String? = null,
    val shouldShowKeyStepsDisclaimer: Boolean? = null,
    val openUrlsExternally: Boolean? = null,
    val activationWindowHours: ActivationWindowHours? = null,
    val articleTagByPhase: Map<String, String>? = null,
    val shouldUseMinervaEndpoint: Boolean? = null,
    val tiebreakerRules: List<TieBreakerRule>? = null,
    val onboarding: Content.Onboarding? = null,
    val storytellerCategories: List<String>? = null,
    val hideDrawExtraInfo: Boolean? = null,
    val showResultsWhenLive: Boolean? = null,
    val simulatorContent: SimulatorFeatureContent? = null,
    val standingsLeagueFormat: StandingsLeagueFormat? = null,
    val isTiebreakerEnabled: Boolean? = null,
    val importBracketPlaceholder: Boolean? = null,
    val campaignUrls: List<String> = emptyList(),
    val adRulesEnabled: Boolean? = null,
    val contentSection: String? = null,
    val notifications: Notifications? = null,
    /** Moments' tab and card in the team detail (STORYTELLER_MOMENTS content). */
    val momentsInTeamDetailsEnabled: Boolean? = null,
    /** Stories' row in the team detail overview (STORYTELLER_STORIES content). */
    val storiesInTeamDetailsEnabled: Boolean? = null,
    val ecSettings: ECSettings? = null,
    /** The ticker over the match detail's live stream (MATCH_DETAIL content). */
    val ticker: Ticker? = null,
    /** The prompt with a call to action that the home feed offers (ONBOARDING content). */
    val actionablePrompt: ActionablePrompt? = null,
    /** Moments' card in the match's live blog summary (STORYTELLER_MOMENTS content). */
    val momentsInMatchDetailsEnabled: Boolean? = null,
    /** Stories' card in the match's live blog summary (STORYTELLER_STORIES content). */
    val storiesInMatchDetailsEnabled: Boolean? = null,
    /** The article in which Team of the Week is voted for (POLLGAMES content). */
    val articleIdForTot: String? = null
) : Validatable {

    /** A content entry is used only when its type is one the app knows. */
    override fun isValid(): Boolean = type != null

    /** A team's colour. */
    @JsonClass(generateAdapter = true)
    data class TeamColor(
        val teamId: String,
        val color: String,
    )

    /** The colour of national teams, and whether it is too light to write on. */
    @JsonClass(generateAdapter = true)
    data class NationalTeamColor(
        val teamIds: List<String>,
        val color: String,
        val isLowContrast: Boolean? = null,
    )

    /** The colours of a qualification label of the standings. */
    @JsonClass(generateAdapter = true)
    data class QualificationLabelColorSchema(
        val qualificationLabelId: String,
        val colors: List<String>,
    )

    /** How many teams of each kind a user may follow. */
    @JsonClass(generateAdapter = true)
    data class IdpBucketLimits(
        val womenNationalTeams: Int,
        val menNationalTeams: Int,
        val menClubs: Int,
        val womenClubs: Int,
        val interestedInTeams: Int,
    )

    /** Whether the event companion settings are on. */
    @JsonClass(generateAdapter = true)
    data class ECSettings(val enabled: Boolean)

    /** Whether the notifications are on. */
    @JsonClass(generateAdapter = true)
    data class Notifications(val enabled: Boolean)

    /** Whether the onboarding is on. */
    @JsonClass(generateAdapter = true)
    data class Onboarding(val enabled: Boolean)

    /** The kinds of draw round that the draw screens show. */
    enum class DrawRoundMode {
        GROUP,
        KNOCK_OUT,
        FINAL
    }
}
