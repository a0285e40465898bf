/*
 * Converts Content to and from one JSON object through Moshi, with one key per constructor
 * property of Content. The Moshi passed in supplies a delegate adapter for each property type;
 * each delegate is looked up once and shared by every key of that type. Reading stores each key's
 * value in a local and clears that key's bit in one of four Int masks. When every key was seen,
 * the primary constructor runs; otherwise a cached reflected constructor takes the masks and lets
 * Content supply the missing values. Writing emits the keys in the same order, so names, branch
 * indices and mask bits must change together.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Beyond the delegates, the only state is the cached reflected constructor, so one instance can
 * serve any number of reads and writes. Every delegate is looked up when the instance is built.
 * Construction therefore fails at once if the Moshi passed in has no adapter for one of the
 * property types, for example Date, instead of failing on the first document that uses that key.
 */
class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    /**
     * Key order fixes the branch numbers in fromJson and, through them, which mask bit each key
     * clears, so it must stay in Content's constructor parameter order. There are 126 names,
     * indices 0 to 125. Three JSON names differ from the property they fill:
     * "GOTTPrizeSupportedLanguages" fills supportedLanguagesForGottPrize, "GOTTPrizeArticleTag"
     * fills articleTagForGottPrize, and "map" fills mapSettings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "enabled", "sponsors", "srpSponsors", "allowedCompetitions", "allowedTheme", "shouldShowCompetitionBadge", "displayRoundsName", "shouldShowMatchCardLiveUpdatesIndicator", "tabs", "allowedSeasons", "phasesAsCompetitions", "webLink", "openInDeviceBrowser", "footer", "hashtag", "relevancyClientId", "relevancyFeedId", "srpRowCount", "infoPrompt", "videoPlaylistKind", "articleTag", "clubsSortOrder", "legalTextEnabled", "legalText", "displayRankingPosition", "competitionPhase", "additionalCompetitionPhases", "hideAllStandingsFilter", "privacyPolicyTag", "termsAndConditionsTag", "gdprArticleTag", "freeTravelConditionsArticleTag", "eidosSelritiaStartingDate", "eidosDrawSelritiaStartingDate", "editorsPickTag", "popularMatchesTag", "classicGamesTag", "bestMemoriesTag", "articleSponsor", "competitionGroup", "audioShowLiveArticleTag", "teamBadgeUrlFormat", "displayHeaderTeamSubtitle", "backgroundImageUrlFormat", "allowSettingFavouriteFollowedTeam", "potIdsLeagueIdsMap", "resultGroupIdLeagueIdMap", "videoAdPreroll", "drawExceptionsMapping", "activePhase", "shareUrls", "hideAllTeamsFilter", "displayAllTeamsGrouping", "sponsorMainCompetition", "eidosMapping", "trophyArticleTag", "hideGroupName", "liveTitle", "hostCities", "tagDefinitionsUrl", "faqsArticleTag", "isTargetedMessageEnabled", "shouldShowHostCities", "targetedMessageFinalist", "targetedMessageHost", "welcomeTitle", "welcomeDescription", "disclaimerText", "eventsSectionType", "supportedLanguages", "fallbackLanguage", "teamIds", "suspendedMessage", "competitionWinnerTitle", "colors", "isFullVersion", "gameId", "playerImageUrlFormat", "enabledRoundModes", "shareUrlFormat", "statsToDisplay", "isGOTTPrizeFeatureEnabled", "GOTTPrizeSupportedLanguages", "GOTTPrizeArticleTag", "map", "sections", "level1", "level2", "level3", "allowedPhases", "headerArticleTag", "infoArticleTag", "goodToKnowArticleTag", "keyStepsArticleTag", "landeLiaArticleTag", "landeLiaRelevantRoundIndex", "ticketCategoriesLink", "keyStepsActiveStepId", "officialTicketsArticleTag", "shouldShowKeyStepsDisclaimer", "openUrlsExternally", "activationWindowHours", "articleTagByPhase", "shouldUseMinervaEndpoint", "tiebreakerRules", "onboarding", "storytellerCategories", "hideDrawExtraInfo", "showResultsWhenLive", "simulatorContent", "standingsLeagueFormat", "isTiebreakerEnabled", "importBracketPlaceholder", "campaignUrls", "adRulesEnabled", "contentSection", "notifications", "momentsInTeamDetailsEnabled", "storiesInTeamDetailsEnabled", "ecSettings", "ticker", "actionablePrompt", "momentsInMatchDetailsEnabled", "storiesInMatchDetailsEnabled", "articleIdForTot")

    /**
     * The third argument to moshi.adapter is not the JSON key. It only names the field in errors
     * raised while Moshi looks up the delegate. Shared delegates carry the first key that needed
     * them, so a lookup failure for the Boolean adapter below reports enabled even though many
     * keys use it.
     */
    private val nullableTypeAdapter: JsonAdapter<CoreContent.Type?> = moshi.adapter(CoreContent.Type::class.java, setOf(), "type")

    /**
     * Boolean::class.javaObjectType requests java.lang.Boolean rather than the primitive, so a
     * JSON null reads as Kotlin null instead of failing. This one instance decodes every Boolean?
     * key, from enabled at index 1 to storiesInMatchDetailsEnabled at index 124.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "enabled")

    /**
     * Decodes all ten nullable string-list keys: sponsors, srpSponsors, allowedCompetitions,
     * allowedSeasons, phasesAsCompetitions, additionalCompetitionPhases, supportedLanguages,
     * GOTTPrizeSupportedLanguages, allowedPhases and storytellerCategories.
     * Types.newParameterizedType builds List<String> at run time because a Kotlin class literal
     * cannot carry type arguments.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), setOf(), "sponsors")

    /**
     * Shared by every String? key; the allowedTheme label only tags lookup errors. Moshi's string
     * adapter reads through nextString, so a JSON number is accepted as its text (5 reads as "5"),
     * while a boolean, array or object in one of these keys makes the read throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "allowedTheme")

    /**
     * The list wrapper comes from Moshi; each element is decoded by whatever adapter the Moshi
     * instance holds for RemoteSettingsTab. The wrapper is only used by tabs.
     */
    private val nullableListOfRemoteSettingsTabAdapter: JsonAdapter<List<RemoteSettingsTab>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSettingsTab::class.java), setOf(), "tabs")

    /**
     * Object names are turned into Language keys through the adapter Moshi holds for Language, and
     * each value must be a string. Seven keys share this adapter: webLink, openInDeviceBrowser,
     * legalText, welcomeTitle, welcomeDescription, disclaimerText and competitionWinnerTitle.
     */
    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), setOf(), "webLink")

    /**
     * Nullable form used by footer, potIdsLeagueIdsMap, resultGroupIdLeagueIdMap, eidosMapping and
     * articleTagByPhase. At run time it asks for the same type as mapOfStringStringAdapter. The
     * two differ only in whether the Kotlin type admits null, which decides whether fromJson
     * checks the result and throws.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), setOf(), "footer")

    /**
     * Shared by srpRowCount and landeLiaRelevantRoundIndex. A fractional number such as 1.5, or
     * one beyond the Int range, makes the read throw instead of being rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "srpRowCount")

    private val nullableInfoPromptAdapter: JsonAdapter<InfoPrompt?> =
            moshi.adapter(InfoPrompt::class.java, setOf(), "infoPrompt")

    private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java, setOf(), "clubsSortOrder")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in must have
     * one registered for this lookup to succeed. The wire format of both selritia dates is
     * whatever that registered adapter defines.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, setOf(), "eidosSelritiaStartingDate")

    /**
     * Reads an object whose values are string arrays, such as {"a": ["x", "y"]} giving a map of
     * "a" to a two-element list. It is used only by articleSponsor.
     */
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), setOf(), "articleSponsor")

    /**
     * MutableMap::class.java and Map::class.java are both java.util.Map on the JVM, so the inner
     * type equals Map<String, String>. It decodes a two-level object such as {"a": {"b": "c"}} for
     * teamBadgeUrlFormat, and a non-string leaf value makes the read throw.
     */
    private val nullableMapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String, String>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(
                    MutableMap::class.java, String::class.java, String::class.java)), setOf(), "teamBadgeUrlFormat")

    /**
     * Used only by videoAdPreroll, key index 48. Decoding of the nested object is left wholly to
     * the adapter Moshi holds for VideoAdPreroll.
     */
    private val nullableVideoAdPrerollAdapter: JsonAdapter<VideoAdPreroll?> =
            moshi.adapter(VideoAdPreroll::class.java, setOf(), "videoAdPreroll")

    /**
     * drawExceptionsMapping, index 48 + 1, is the only key with this element type. It is read as a
     * JSON array of DrawExceptions objects.
     */
    private val nullableListOfDrawExceptionsAdapter: JsonAdapter<List<DrawExceptions>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DrawExceptions::class.java), setOf(), "drawExceptionsMapping")

    /**
     * Typed without ?, so a null from this delegate is turned into a JsonDataException at the call
     * site instead of being stored. shareUrls and suspendedMessage both read through it.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), setOf(), "shareUrls")

    /**
     * hostCities, index 59, is the only key using this list type. Each array element goes to the
     * adapter Moshi holds for EventCompanionCityDefinition.
     */
    private val nullableListOfEventCompanionCityDefinitionAdapter: JsonAdapter<List<EventCompanionCityDefinition>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EventCompanionCityDefinition::class.java), setOf(), "hostCities")

    /**
     * A single delegate serves both targetedMessageFinalist and targetedMessageHost, indices 64
     * and 65, because the two properties share one type.
     */
    private val nullableEventCompanionTargetedMessageAdapter: JsonAdapter<EventCompanionTargetedMessage?> =
            moshi.adapter(EventCompanionTargetedMessage::class.java, setOf(), "targetedMessageFinalist")

    /**
     * Used for teamIds and campaignUrls; a JSON null read through it becomes an exception at the call site.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "teamIds")

    /**
     * The element type is the nested class Content.TeamColor. Like every other delegate, its
     * adapter must be available from the Moshi instance when this class is built.
     */
    private val nullableListOfTeamColorAdapter: JsonAdapter<List<Content.TeamColor>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            Content.TeamColor::class.java
                    ),
                    setOf(),
                    "colors"
            )

    /**
     * Decodes enabledRoundModes, index 79, as a JSON array whose elements go to the adapter Moshi
     * holds for Content.DrawRoundMode.
     */
    private val nullableListOfDrawRoundModeAdapter: JsonAdapter<List<Content.DrawRoundMode>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            Content.DrawRoundMode::class.java
                    ),
                    setOf(),
                    "enabledRoundModes"
            )
    /**
     * statsToDisplay, index 81, is read as one object, not as a list, even though its name is
     * plural.
     */
    private val nullableRSStatsHubConfigAdapter: JsonAdapter<RSStatsHubConfig?> =
            moshi.adapter(
                    RSStatsHubConfig::class.java,
                    setOf(),
                    "statsToDisplay"
            )

    /**
     * The label is the property name mapSettings, while the JSON key that this delegate reads and
     * writes is map at index 85. The difference matters when matching an error message to the
     * payload.
     */
    private val nullableMapSettingsAdapter: JsonAdapter<MapSettings?> =
            moshi.adapter(MapSettings::class.java, setOf(), "mapSettings")

    /**
     * sections, index 86, is read as an array of RemoteSettingsSection objects.
     */
    private val nullableListOfRemoteSettingsSectionAdapter: JsonAdapter<List<RemoteSettingsSection>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSettingsSection::class.java), setOf(), "sections")

    /**
     * One delegate serves level1, level2 and level3, indices 87 to 89, which all hold TopTipLevel.
     */
    private val nullableTopTipLevelAdapter: JsonAdapter<TopTipLevel?> =
            moshi.adapter(TopTipLevel::class.java, setOf(), "level1")

    /**
     * Used only by activationWindowHours, index 102. It is read as one object through the adapter
     * Moshi holds for ActivationWindowHours.
     */
    private val nullableActivationWindowHoursAdapter: JsonAdapter<ActivationWindowHours?> =
            moshi.adapter(ActivationWindowHours::class.java, setOf(), "activationWindowHours")

    /**
     * tiebreakerRules, index 105, is read as a JSON array of TieBreakerRule objects.
     */
    private val nullableListOfTieBreakerRuleAdapter: JsonAdapter<List<TieBreakerRule>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TieBreakerRule::class.java), setOf(), "tiebreakerRules")

    /**
     * The nested types Content.Onboarding, Content.Notifications and Content.ECSettings each get a
     * delegate like any top-level type, at indices 106, 117 and 120.
     */
    private val nullableOnboardingAdapter: JsonAdapter<Content.Onboarding?> =
            moshi.adapter(Content.Onboarding::class.java, setOf(), "onboarding")

    private val nullableSimulatorFeatureContentAdapter: JsonAdapter<SimulatorFeatureContent?> =
            moshi.adapter(SimulatorFeatureContent::class.java, setOf(), "simulatorContent")

    private val nullableStandingsLeagueFormatAdapter: JsonAdapter<StandingsLeagueFormat?> =
            moshi.adapter(StandingsLeagueFormat::class.java, setOf(), "standingsLeagueFormat")

    private val nullableNotificationsAdapter: JsonAdapter<Content.Notifications?> =
            moshi.adapter(Content.Notifications::class.java, setOf(), "notifications")

    private val nullableECSettingsAdapter: JsonAdapter<Content.ECSettings?> =
            moshi.adapter(Content.ECSettings::class.java, setOf(), "ecSettings")

    private val nullableTickerAdapter: JsonAdapter<Ticker?> =
            moshi.adapter(Ticker::class.java, setOf(), "ticker")

    /**
     * actionablePrompt, index 122, is the last key with a dedicated object delegate; keys 123 to
     * 125 reuse the Boolean and String adapters.
     */
    private val nullableActionablePromptAdapter: JsonAdapter<ActionablePrompt?> =
            moshi.adapter(ActionablePrompt::class.java, setOf(), "actionablePrompt")

    @Volatile
    private var constructorRef: Constructor<Content>? = null

    /**
     * The capacity 29 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 7 for Content and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')')
    }

    /**
     * Reads one JSON object into Content. Unknown keys are skipped, and a repeated key keeps its
     * last value. A key given as explicit null stores null and still counts as present, so
     * Content's default is not used for it. The adapter itself is not null-safe, so the reader
     * must be positioned on an object.
     */
    override fun fromJson(reader: JsonReader): Content {
        // A set bit marks a property absent from the JSON; the synthetic constructor then uses its default
        var mask0 = -1
        // Four Ints give 128 bits for 126 properties. Index i uses mask i / 32 and bit i % 32; for
        // example, index 100, shouldShowKeyStepsDisclaimer, clears bit 4 of mask3. Four masks is
        // also the number of int parameters the reflected constructor expects.
        var mask1 = -1
        var mask2 = -1
        var mask3 = -1
        // Each local starts null and stays null when its key is absent. The mask, not the local,
        // records whether the key was seen, because a present JSON null leaves the local null too.
        var type: CoreContent.Type? = null
        var enabled: Boolean? = null
        var sponsors: List<String>? = null
        var srpSponsors: List<String>? = null
        var allowedCompetitions: List<String>? = null
        var allowedTheme: String? = null
        var shouldShowCompetitionBadge: Boolean? = null
        var displayRoundsName: Boolean? = null
        var shouldShowMatchCardLiveUpdatesIndicator: Boolean? = null
        var tabs: List<RemoteSettingsTab>? = null
        var allowedSeasons: List<String>? = null
        var phasesAsCompetitions: List<String>? = null
        var webLink: Map<Language, String>? = null
        var openInDeviceBrowser: Map<Language, String>? = null
        var footer: Map<String, String>? = null
        var hashtag: String? = null
        var relevancyClientId: String? = null
        var relevancyFeedId: String? = null
        var srpRowCount: Int? = null
        var infoPrompt: InfoPrompt? = null
        var videoPlaylistKind: String? = null
        var articleTag: String? = null
        var clubsSortOrder: Order? = null
        var legalTextEnabled: Boolean? = null
        var legalText: Map<Language, String>? = null
        var displayRankingPosition: Boolean? = null
        var competitionPhase: String? = null
        var additionalCompetitionPhases: List<String>? = null
        var hideAllStandingsFilter: Boolean? = null
        var privacyPolicyTag: String? = null
        var termsAndConditionsTag: String? = null
        var gdprArticleTag: String? = null
        var freeTravelConditionsArticleTag: String? = null
        var eidosSelritiaStartingDate: Date? = null
        var eidosDrawSelritiaStartingDate: Date? = null
        var editorsPickTag: String? = null
        var popularMatchesTag: String? = null
        var classicGamesTag: String? = null
        var bestMemoriesTag: String? = null
        var articleSponsor: Map<String, List<String>>? = null
        var competitionGroup: String? = null
        var audioShowLiveArticleTag: String? = null
        var teamBadgeUrlFormat: Map<String, Map<String, String>>? = null
        var displayHeaderTeamSubtitle: Boolean? = null
        var backgroundImageUrlFormat: String? = null
        var allowSettingFavouriteFollowedTeam: Boolean? = null
        var potIdsLeagueIdsMap: Map<String, String>? = null
        var resultGroupIdLeagueIdMap: Map<String, String>? = null
        var videoAdPreroll: VideoAdPreroll? = null
        var drawExceptionsMapping: List<DrawExceptions>? = null
        var activePhase: String? = null
        var shareUrls: Map<String, String>? = null
        var hideAllTeamsFilter: Boolean? = null
        var displayAllTeamsGrouping: Boolean? = null
        var sponsorMainCompetition: String? = null
        var eidosMapping: Map<String, String>? = null
        var trophyArticleTag: String? = null
        var hideGroupName: Boolean? = null
        var liveTitle: String? = null
        var hostCities: List<EventCompanionCityDefinition>? = null
        var tagDefinitionsUrl: String? = null
        var faqsArticleTag: String? = null
        var isTargetedMessageEnabled: Boolean? = null
        var shouldShowHostCities: Boolean? = null
        var targetedMessageFinalist: EventCompanionTargetedMessage? = null
        var targetedMessageHost: EventCompanionTargetedMessage? = null
        var welcomeTitle: Map<Language, String>? = null
        var welcomeDescription: Map<Language, String>? = null
        var disclaimerText: Map<Language, String>? = null
        var eventsSectionType: String? = null
        var supportedLanguages: List<String>? = null
        var fallbackLanguage: String? = null
        var teamIds: List<String>? = null
        var suspendedMessage: Map<String, String>? = null
        var competitionWinnerTitle: Map<Language, String>? = null
        var colors: List<Content.TeamColor>? = null
        var isFullVersion: Boolean? = null
        var gameId: String? = null
        var playerImageUrlFormat: String? = null
        var enabledRoundModes: List<Content.DrawRoundMode>? = null
        var shareUrlFormat: String? = null
        var statsToDisplay: RSStatsHubConfig? = null
        var isGOTTPrizeFeatureEnabled: Boolean? = null
        // This local and gottPrizeArticleTag below feed supportedLanguagesForGottPrize and
        // articleTagForGottPrize. They are read from the JSON keys GOTTPrizeSupportedLanguages and
        // GOTTPrizeArticleTag at indices 83 and 84.
        var gottPrizeLanguages: List<String>? = null
        var gottPrizeArticleTag: String? = null
        var mapSettings: MapSettings? = null
        var sections: List<RemoteSettingsSection>? = null
        var level1: TopTipLevel? = null
        var level2: TopTipLevel? = null
        var level3: TopTipLevel? = null
        var allowedPhases: List<String>? = null
        var headerArticleTag: String? = null
        var infoArticleTag: String? = null
        var goodToKnowArticleTag: String? = null
        var keyStepsArticleTag: String? = null
        var landeLiaArticleTag: String? = null
        var landeLiaRelevantRoundIndex: Int? = null
        var ticketCategoriesLink: String? = null
        var keyStepsActiveStepId: String? = null
        var officialTicketsArticleTag: String? = null
        var shouldShowKeyStepsDisclaimer: Boolean? = null
        var openUrlsExternally: Boolean? = null
        var activationWindowHours: ActivationWindowHours? = null
        var articleTagByPhase: Map<String, String>? = null
        var shouldUseMinervaEndpoint: Boolean? = null
        var tiebreakerRules: List<TieBreakerRule>? = null
        var onboarding: Content.Onboarding? = null
        var storytellerCategories: List<String>? = null
        var hideDrawExtraInfo: Boolean? = null
        var showResultsWhenLive: Boolean? = null
        var simulatorContent: SimulatorFeatureContent? = null
        var standingsLeagueFormat: StandingsLeagueFormat? = null
        var isTiebreakerEnabled: Boolean? = null
        var importBracketPlaceholder: Boolean? = null
        var campaignUrls: List<String>? = null
        var adRulesEnabled: Boolean? = null
        var contentSection: String? = null
        var notifications: Content.Notifications? = null
        var momentsInTeamDetailsEnabled: Boolean? = null
        var storiesInTeamDetailsEnabled: Boolean? = null
        var ecSettings: Content.ECSettings? = null
        var ticker: Ticker? = null
        var actionablePrompt: ActionablePrompt? = null
        var momentsInMatchDetailsEnabled: Boolean? = null
        var storiesInMatchDetailsEnabled: Boolean? = null
        var articleIdForTot: String? = null

        // Opens the object. Any other token, including a top-level JSON null or an array, throws
        // here before any local is touched.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not one of the 126. On -1 the name has not been consumed, which is why
            // that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Worked case: clearing bit 0 turns mask0 from -1 into -2. If enabled at index 1
                // follows, the mask becomes -4, with bits 0 and 1 both zero and every other bit
                // still set.
                0 -> { type = nullableTypeAdapter.fromJson(reader); mask0 = mask0 and (1 shl 0).inv() }
                1 -> { enabled = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 1).inv() }
                // sponsors is index 2, so it clears bit 2. Starting from -1 that gives -1 and not
                // 4, which is -5. The order in which keys arrive does not matter, because each
                // branch only clears its own bit.
                2 -> { sponsors = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 2).inv() }
                3 -> { srpSponsors = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 3).inv() }
                4 -> { allowedCompetitions = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 4).inv() }
                5 -> { allowedTheme = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 5).inv() }
                6 -> { shouldShowCompetitionBadge = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 6).inv() }
                7 -> { displayRoundsName = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 7).inv() }
                8 -> { shouldShowMatchCardLiveUpdatesIndicator = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 8).inv() }
                9 -> { tabs = nullableListOfRemoteSettingsTabAdapter.fromJson(reader); mask0 = mask0 and (1 shl 9).inv() }
                10 -> { allowedSeasons = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 10).inv() }
                11 -> { phasesAsCompetitions = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 11).inv() }
                // webLink is index 12. Its map keys are converted to Language through the shared
                // delegate, and mask0 bit 12 records that the key appeared.
                12 -> { webLink = nullableMapOfLanguageStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 12).inv() }
                13 -> { openInDeviceBrowser = nullableMapOfLanguageStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 13).inv() }
                14 -> { footer = nullableMapOfStringStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 14).inv() }
                15 -> { hashtag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 15).inv() }
                16 -> { relevancyClientId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 16).inv() }
                17 -> { relevancyFeedId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 17).inv() }
                // srpRowCount reads through the shared Int? adapter, which also serves
                // landeLiaRelevantRoundIndex at index 96.
                18 -> { srpRowCount = nullableIntAdapter.fromJson(reader); mask0 = mask0 and (1 shl 18).inv() }
                19 -> { infoPrompt = nullableInfoPromptAdapter.fromJson(reader); mask0 = mask0 and (1 shl 19).inv() }
                20 -> { videoPlaylistKind = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 20).inv() }
                21 -> { articleTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 21).inv() }
                22 -> { clubsSortOrder = nullableOrderAdapter.fromJson(reader); mask0 = mask0 and (1 shl 22).inv() }
                23 -> { legalTextEnabled = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 23).inv() }
                24 -> { legalText = nullableMapOfLanguageStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 24).inv() }
                25 -> { displayRankingPosition = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 25).inv() }
                26 -> { competitionPhase = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 26).inv() }
                27 -> { additionalCompetitionPhases = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 27).inv() }
                28 -> { hideAllStandingsFilter = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 28).inv() }
                29 -> { privacyPolicyTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 29).inv() }
                30 -> { termsAndConditionsTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 30).inv() }
                // 1 shl 31 is Int.MIN_VALUE, so its inverse is Int.MAX_VALUE and clearing it drops
                // the sign bit. Once bits 0 to 31 are all cleared, mask0 reaches 0, which is the
                // value the full-presence test expects.
                31 -> { gdprArticleTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 31).inv() }
                // Index 32 starts mask1 at bit 0; indices 32 to 63 map to bits 0 to 31 of mask1.
                32 -> { freeTravelConditionsArticleTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 0).inv() }
                33 -> { eidosSelritiaStartingDate = nullableDateAdapter.fromJson(reader); mask1 = mask1 and (1 shl 1).inv() }
                34 -> { eidosDrawSelritiaStartingDate = nullableDateAdapter.fromJson(reader); mask1 = mask1 and (1 shl 2).inv() }
                35 -> { editorsPickTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 3).inv() }
                36 -> { popularMatchesTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 4).inv() }
                37 -> { classicGamesTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 5).inv() }
                38 -> { bestMemoriesTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 6).inv() }
                // articleSponsor is index 39, which is 32 + 7, so it clears mask1 bit 7.
                39 -> { articleSponsor = nullableMapOfStringListOfStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 7).inv() }
                40 -> { competitionGroup = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 8).inv() }
                41 -> { audioShowLiveArticleTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 9).inv() }
                // teamBadgeUrlFormat is index 42 and clears mask1 bit 10. It is the only key read
                // through the two-level map delegate.
                42 -> { teamBadgeUrlFormat = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 10).inv() }
                43 -> { displayHeaderTeamSubtitle = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and (1 shl 11).inv() }
                44 -> { backgroundImageUrlFormat = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 12).inv() }
                45 -> { allowSettingFavouriteFollowedTeam = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and (1 shl 13).inv() }
                46 -> { potIdsLeagueIdsMap = nullableMapOfStringStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 14).inv() }
                47 -> { resultGroupIdLeagueIdMap = nullableMapOfStringStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 15).inv() }
                // videoAdPreroll is index 48 and clears mask1 bit 16.
                48 -> { videoAdPreroll = nullableVideoAdPrerollAdapter.fromJson(reader); mask1 = mask1 and (1 shl 16).inv() }
                49 -> { drawExceptionsMapping = nullableListOfDrawExceptionsAdapter.fromJson(reader); mask1 = mask1 and (1 shl 17).inv() }
                50 -> { activePhase = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 18).inv() }
                // shareUrls, teamIds, suspendedMessage and campaignUrls use non-null adapters. An explicit JSON
                // null for them throws a JsonDataException naming the key and its path. Leaving
                // the key out falls back to the constructor default instead.
                51 -> { shareUrls = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrls", "shareUrls", reader); mask1 = mask1 and (1 shl 19).inv() }
                52 -> { hideAllTeamsFilter = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and (1 shl 20).inv() }
                53 -> { displayAllTeamsGrouping = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and (1 shl 21).inv() }
                54 -> { sponsorMainCompetition = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 22).inv() }
                55 -> { eidosMapping = nullableMapOfStringStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 23).inv() }
                56 -> { trophyArticleTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 24).inv() }
                57 -> { hideGroupName = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and (1 shl 25).inv() }
                58 -> { liveTitle = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 26).inv() }
                // hostCities is index 59 and clears mask1 bit 27.
                59 -> { hostCities = nullableListOfEventCompanionCityDefinitionAdapter.fromJson(reader); mask1 = mask1 and (1 shl 27).inv() }
                60 -> { tagDefinitionsUrl = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 28).inv() }
                61 -> { faqsArticleTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 29).inv() }
                62 -> { isTargetedMessageEnabled = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and (1 shl 30).inv() }
                // shouldShowHostCities is index 63, the last bit of mask1. It clears bit 31,
                // exactly as index 31 does for mask0.
                63 -> { shouldShowHostCities = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and (1 shl 31).inv() }
                // Index 64 starts mask2 at bit 0; indices 64 to 95 map to bits 0 to 31 of mask2.
                64 -> { targetedMessageFinalist = nullableEventCompanionTargetedMessageAdapter.fromJson(reader); mask2 = mask2 and (1 shl 0).inv() }
                65 -> { targetedMessageHost = nullableEventCompanionTargetedMessageAdapter.fromJson(reader); mask2 = mask2 and (1 shl 1).inv() }
                // welcomeTitle is index 66 and clears mask2 bit 2. It shares the Language-keyed
                // map delegate with six other keys.
                66 -> { welcomeTitle = nullableMapOfLanguageStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 2).inv() }
                67 -> { welcomeDescription = nullableMapOfLanguageStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 3).inv() }
                68 -> { disclaimerText = nullableMapOfLanguageStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 4).inv() }
                69 -> { eventsSectionType = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 5).inv() }
                70 -> { supportedLanguages = nullableListOfStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 6).inv() }
                71 -> { fallbackLanguage = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 7).inv() }
                // A JSON null for teamIds throws a JsonDataException through Util.unexpectedNull,
                // and the bit is never cleared because the throw comes first. An empty array [] is
                // accepted and stored as an empty list.
                72 -> { teamIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamIds", "teamIds", reader); mask2 = mask2 and (1 shl 8).inv() }
                // suspendedMessage goes through the same non-null map delegate as shareUrls, and
                // is guarded by the same null check, naming suspendedMessage in the error.
                73 -> { suspendedMessage = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suspendedMessage", "suspendedMessage", reader); mask2 = mask2 and (1 shl 9).inv() }
                74 -> { competitionWinnerTitle = nullableMapOfLanguageStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 10).inv() }
                // colors is index 75 and clears mask2 bit 11.
                75 -> { colors = nullableListOfTeamColorAdapter.fromJson(reader); mask2 = mask2 and (1 shl 11).inv() }
                76 -> { isFullVersion = nullableBooleanAdapter.fromJson(reader); mask2 = mask2 and (1 shl 12).inv() }
                77 -> { gameId = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 13).inv() }
                78 -> { playerImageUrlFormat = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 14).inv() }
                79 -> { enabledRoundModes = nullableListOfDrawRoundModeAdapter.fromJson(reader); mask2 = mask2 and (1 shl 15).inv() }
                80 -> { shareUrlFormat = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 16).inv() }
                // statsToDisplay is index 81 and clears mask2 bit 17.
                81 -> { statsToDisplay = nullableRSStatsHubConfigAdapter.fromJson(reader); mask2 = mask2 and (1 shl 17).inv() }
                82 -> { isGOTTPrizeFeatureEnabled = nullableBooleanAdapter.fromJson(reader); mask2 = mask2 and (1 shl 18).inv() }
                // The JSON key at index 83 is GOTTPrizeSupportedLanguages. Its value lands in
                // gottPrizeLanguages and clears mask2 bit 19.
                83 -> { gottPrizeLanguages = nullableListOfStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 19).inv() }
                84 -> { gottPrizeArticleTag = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 20).inv() }
                // The JSON key map at index 85 fills the local mapSettings and clears mask2 bit
                // 21.
                85 -> { mapSettings = nullableMapSettingsAdapter.fromJson(reader); mask2 = mask2 and (1 shl 21).inv() }
                86 -> { sections = nullableListOfRemoteSettingsSectionAdapter.fromJson(reader); mask2 = mask2 and (1 shl 22).inv() }
                // level1, level2 and level3 are indices 87, 88 and 89 and clear mask2 bits 23, 24
                // and 25, all through one delegate.
                87 -> { level1 = nullableTopTipLevelAdapter.fromJson(reader); mask2 = mask2 and (1 shl 23).inv() }
                88 -> { level2 = nullableTopTipLevelAdapter.fromJson(reader); mask2 = mask2 and (1 shl 24).inv() }
                89 -> { level3 = nullableTopTipLevelAdapter.fromJson(reader); mask2 = mask2 and (1 shl 25).inv() }
                90 -> { allowedPhases = nullableListOfStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 26).inv() }
                91 -> { headerArticleTag = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 27).inv() }
                92 -> { infoArticleTag = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 28).inv() }
                93 -> { goodToKnowArticleTag = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 29).inv() }
                94 -> { keyStepsArticleTag = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 30).inv() }
                // landeLiaArticleTag is index 95, the last bit of mask2, which it clears as bit
                // 31.
                95 -> { landeLiaArticleTag = nullableStringAdapter.fromJson(reader); mask2 = mask2 and (1 shl 31).inv() }
                // mask3 covers only indices 96 to 124, as bits 0 to 28. Its upper 3 bits never
                // clear, which is why the full-presence test compares it with -536870912.
                96 -> { landeLiaRelevantRoundIndex = nullableIntAdapter.fromJson(reader); mask3 = mask3 and (1 shl 0).inv() }
                97 -> { ticketCategoriesLink = nullableStringAdapter.fromJson(reader); mask3 = mask3 and (1 shl 1).inv() }
                98 -> { keyStepsActiveStepId = nullableStringAdapter.fromJson(reader); mask3 = mask3 and (1 shl 2).inv() }
                99 -> { officialTicketsArticleTag = nullableStringAdapter.fromJson(reader); mask3 = mask3 and (1 shl 3).inv() }
                100 -> { shouldShowKeyStepsDisclaimer = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 4).inv() }
                101 -> { openUrlsExternally = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 5).inv() }
                // activationWindowHours is index 102, which is 96 + 6, so it clears mask3 bit 6.
                102 -> { activationWindowHours = nullableActivationWindowHoursAdapter.fromJson(reader); mask3 = mask3 and (1 shl 6).inv() }
                103 -> { articleTagByPhase = nullableMapOfStringStringAdapter.fromJson(reader); mask3 = mask3 and (1 shl 7).inv() }
                104 -> { shouldUseMinervaEndpoint = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 8).inv() }
                105 -> { tiebreakerRules = nullableListOfTieBreakerRuleAdapter.fromJson(reader); mask3 = mask3 and (1 shl 9).inv() }
                // onboarding is index 106 and clears mask3 bit 10.
                106 -> { onboarding = nullableOnboardingAdapter.fromJson(reader); mask3 = mask3 and (1 shl 10).inv() }
                107 -> { storytellerCategories = nullableListOfStringAdapter.fromJson(reader); mask3 = mask3 and (1 shl 11).inv() }
                108 -> { hideDrawExtraInfo = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 12).inv() }
                109 -> { showResultsWhenLive = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 13).inv() }
                110 -> { simulatorContent = nullableSimulatorFeatureContentAdapter.fromJson(reader); mask3 = mask3 and (1 shl 14).inv() }
                111 -> { standingsLeagueFormat = nullableStandingsLeagueFormatAdapter.fromJson(reader); mask3 = mask3 and (1 shl 15).inv() }
                112 -> { isTiebreakerEnabled = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 16).inv() }
                113 -> { importBracketPlaceholder = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 17).inv() }
                // campaignUrls is index 114 and clears mask3 bit 18. Like teamIds, an explicit
                // null throws, and an empty array is kept as an empty list.
                114 -> { campaignUrls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignUrls", "campaignUrls", reader); mask3 = mask3 and (1 shl 18).inv() }
                115 -> { adRulesEnabled = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 19).inv() }
                116 -> { contentSection = nullableStringAdapter.fromJson(reader); mask3 = mask3 and (1 shl 20).inv() }
                // notifications is index 117 and clears mask3 bit 21.
                117 -> { notifications = nullableNotificationsAdapter.fromJson(reader); mask3 = mask3 and (1 shl 21).inv() }
                118 -> { momentsInTeamDetailsEnabled = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 22).inv() }
                119 -> { storiesInTeamDetailsEnabled = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 23).inv() }
                120 -> { ecSettings = nullableECSettingsAdapter.fromJson(reader); mask3 = mask3 and (1 shl 24).inv() }
                121 -> { ticker = nullableTickerAdapter.fromJson(reader); mask3 = mask3 and (1 shl 25).inv() }
                // actionablePrompt is index 122 and clears mask3 bit 26.
                122 -> { actionablePrompt = nullableActionablePromptAdapter.fromJson(reader); mask3 = mask3 and (1 shl 26).inv() }
                123 -> { momentsInMatchDetailsEnabled = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 27).inv() }
                124 -> { storiesInMatchDetailsEnabled = nullableBooleanAdapter.fromJson(reader); mask3 = mask3 and (1 shl 28).inv() }
                // Index 125 is the last name and clears bit 29, the highest mask3 bit that any key
                // touches.
                125 -> { articleIdForTot = nullableStringAdapter.fromJson(reader); mask3 = mask3 and (1 shl 29).inv() }
            }
        }
        // Consumes the closing brace. The read ends here whether or not every key appeared; the
        // masks alone then choose between the two constructor paths.
        reader.endObject()
        // All 126 properties present clears every bit. mask0, mask1 and mask2 fall to 0. mask3
        // holds only 30 properties (indices 96 to 125), so clearing its bits 0 to 29 leaves
        // 0xC0000000, which is -1073741824. Only then is the primary constructor called directly. A
        // single missing key sends the read down the reflective path below. Adding or removing a
        // property changes this constant.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0 && mask3 == -1073741824) {
            // Every key was seen, so no default is needed. The four non-null locals were guarded
            // by the throws above, so the casts below hold.
            return Content(
                    type = type,
                    enabled = enabled,
                    sponsors = sponsors,
                    srpSponsors = srpSponsors,
                    allowedCompetitions = allowedCompetitions,
                    allowedTheme = allowedTheme,
                    shouldShowCompetitionBadge = shouldShowCompetitionBadge,
                    displayRoundsName = displayRoundsName,
                    shouldShowMatchCardLiveUpdatesIndicator = shouldShowMatchCardLiveUpdatesIndicator,
                    tabs = tabs,
                    allowedSeasons = allowedSeasons,
                    phasesAsCompetitions = phasesAsCompetitions,
                    webLink = webLink,
                    openInDeviceBrowser = openInDeviceBrowser,
                    footer = footer,
                    hashtag = hashtag,
                    relevancyClientId = relevancyClientId,
                    relevancyFeedId = relevancyFeedId,
                    srpRowCount = srpRowCount,
                    infoPrompt = infoPrompt,
                    videoPlaylistKind = videoPlaylistKind,
                    articleTag = articleTag,
                    clubsSortOrder = clubsSortOrder,
                    legalTextEnabled = legalTextEnabled,
                    legalText = legalText,
                    displayRankingPosition = displayRankingPosition,
                    competitionPhase = competitionPhase,
                    additionalCompetitionPhases = additionalCompetitionPhases,
                    hideAllStandingsFilter = hideAllStandingsFilter,
                    privacyPolicyTag = privacyPolicyTag,
                    termsAndConditionsTag = termsAndConditionsTag,
                    gdprArticleTag = gdprArticleTag,
                    freeTravelConditionsArticleTag = freeTravelConditionsArticleTag,
                    eidosSelritiaStartingDate = eidosSelritiaStartingDate,
                    eidosDrawSelritiaStartingDate = eidosDrawSelritiaStartingDate,
                    editorsPickTag = editorsPickTag,
                    popularMatchesTag = popularMatchesTag,
                    classicGamesTag = classicGamesTag,
                    bestMemoriesTag = bestMemoriesTag,
                    articleSponsor = articleSponsor,
                    competitionGroup = competitionGroup,
                    audioShowLiveArticleTag = audioShowLiveArticleTag,
                    teamBadgeUrlFormat = teamBadgeUrlFormat,
                    displayHeaderTeamSubtitle = displayHeaderTeamSubtitle,
                    backgroundImageUrlFormat = backgroundImageUrlFormat,
                    allowSettingFavouriteFollowedTeam = allowSettingFavouriteFollowedTeam,
                    potIdsLeagueIdsMap = potIdsLeagueIdsMap,
                    resultGroupIdLeagueIdMap = resultGroupIdLeagueIdMap,
                    videoAdPreroll = videoAdPreroll,
                    drawExceptionsMapping = drawExceptionsMapping,
                    activePhase = activePhase,
                    shareUrls = shareUrls as Map<String, String>,
                    hideAllTeamsFilter = hideAllTeamsFilter,
                    displayAllTeamsGrouping = displayAllTeamsGrouping,
                    sponsorMainCompetition = sponsorMainCompetition,
                    eidosMapping = eidosMapping,
                    trophyArticleTag = trophyArticleTag,
                    hideGroupName = hideGroupName,
                    liveTitle = liveTitle,
                    hostCities = hostCities,
                    tagDefinitionsUrl = tagDefinitionsUrl,
                    faqsArticleTag = faqsArticleTag,
                    isTargetedMessageEnabled = isTargetedMessageEnabled,
                    shouldShowHostCities = shouldShowHostCities,
                    targetedMessageFinalist = targetedMessageFinalist,
                    targetedMessageHost = targetedMessageHost,
                    welcomeTitle = welcomeTitle,
                    welcomeDescription = welcomeDescription,
                    disclaimerText = disclaimerText,
                    eventsSectionType = eventsSectionType,
                    supportedLanguages = supportedLanguages,
                    fallbackLanguage = fallbackLanguage,
                    teamIds = teamIds as List<String>,
                    suspendedMessage = suspendedMessage as Map<String, String>,
                    competitionWinnerTitle = competitionWinnerTitle,
                    colors = colors,
                    isFullVersion = isFullVersion,
                    gameId = gameId,
                    playerImageUrlFormat = playerImageUrlFormat,
                    enabledRoundModes = enabledRoundModes,
                    shareUrlFormat = shareUrlFormat,
                    statsToDisplay = statsToDisplay,
                    isGOTTPrizeFeatureEnabled = isGOTTPrizeFeatureEnabled,
                    supportedLanguagesForGottPrize = gottPrizeLanguages,
                    articleTagForGottPrize = gottPrizeArticleTag,
                    mapSettings = mapSettings,
                    sections = sections,
                    level1 = level1,
                    level2 = level2,
                    level3 = level3,
                    allowedPhases = allowedPhases,
                    headerArticleTag = headerArticleTag,
                    infoArticleTag = infoArticleTag,
                    goodToKnowArticleTag = goodToKnowArticleTag,
                    keyStepsArticleTag = keyStepsArticleTag,
                    landeLiaArticleTag = landeLiaArticleTag,
                    landeLiaRelevantRoundIndex = landeLiaRelevantRoundIndex,
                    ticketCategoriesLink = ticketCategoriesLink,
                    keyStepsActiveStepId = keyStepsActiveStepId,
                    officialTicketsArticleTag = officialTicketsArticleTag,
                    shouldShowKeyStepsDisclaimer = shouldShowKeyStepsDisclaimer,
                    openUrlsExternally = openUrlsExternally,
                    activationWindowHours = activationWindowHours,
                    articleTagByPhase = articleTagByPhase,
                    shouldUseMinervaEndpoint = shouldUseMinervaEndpoint,
                    tiebreakerRules = tiebreakerRules,
                    onboarding = onboarding,
                    storytellerCategories = storytellerCategories,
                    hideDrawExtraInfo = hideDrawExtraInfo,
                    showResultsWhenLive = showResultsWhenLive,
                    simulatorContent = simulatorContent,
                    standingsLeagueFormat = standingsLeagueFormat,
                    isTiebreakerEnabled = isTiebreakerEnabled,
                    importBracketPlaceholder = importBracketPlaceholder,
                    campaignUrls = campaignUrls as List<String>,
                    adRulesEnabled = adRulesEnabled,
                    contentSection = contentSection,
                    notifications = notifications,
                    momentsInTeamDetailsEnabled = momentsInTeamDetailsEnabled,
                    storiesInTeamDetailsEnabled = storiesInTeamDetailsEnabled,
                    ecSettings = ecSettings,
                    ticker = ticker,
                    actionablePrompt = actionablePrompt,
                    momentsInMatchDetailsEnabled = momentsInMatchDetailsEnabled,
                    storiesInMatchDetailsEnabled = storiesInMatchDetailsEnabled,
                    articleIdForTot = articleIdForTot
            )
        }
        // Finds Content's constructor that takes defaults. Its parameters are the 126 property
        // types in constructor order, four primitive int masks, and the DefaultConstructorMarker
        // class. Generic types are erased, so every List parameter is List::class.java and every
        // Map is Map::class.java. If this list stops matching Content's constructor,
        // getDeclaredConstructor throws NoSuchMethodException on the first read that lacks a key.
        val localConstructor: Constructor<Content> = this.constructorRef ?: Content::class.java.getDeclaredConstructor(
                CoreContent.Type::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                List::class.java,
                Map::class.java,
                Map::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                InfoPrompt::class.java,
                String::class.java,
                String::class.java,
                Order::class.java,
                Boolean::class.javaObjectType,
                Map::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Map::class.java,
                Map::class.java,
                VideoAdPreroll::class.java,
                List::class.java,
                String::class.java,
                Map::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Map::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                EventCompanionTargetedMessage::class.java,
                EventCompanionTargetedMessage::class.java,
                Map::class.java,
                Map::class.java,
                Map::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                Map::class.java,
                Map::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                RSStatsHubConfig::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                MapSettings::class.java,
                List::class.java,
                TopTipLevel::class.java,
                TopTipLevel::class.java,
                TopTipLevel::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                ActivationWindowHours::class.java,
                Map::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Content.Onboarding::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                SimulatorFeatureContent::class.java,
                StandingsLeagueFormat::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Content.Notifications::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Content.ECSettings::class.java,
                Ticker::class.java,
                ActionablePrompt::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Passes the values in the order of the lookup above, then mask0 to mask3 and null for the
        // marker. A set bit makes the constructor ignore its argument and use the default. For
        // example, if only ticker (index 121) is absent, mask3 keeps bit 25 set and ticker takes
        // its default. Non-null parameters such as teamIds receive null here only when their bit
        // is set. Exceptions thrown inside Content arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                type, enabled, sponsors, srpSponsors, allowedCompetitions, allowedTheme, shouldShowCompetitionBadge,
                displayRoundsName, shouldShowMatchCardLiveUpdatesIndicator, tabs, allowedSeasons, phasesAsCompetitions,
                webLink, openInDeviceBrowser, footer, hashtag, relevancyClientId, relevancyFeedId, srpRowCount,
                infoPrompt, videoPlaylistKind, articleTag, clubsSortOrder, legalTextEnabled, legalText,
                displayRankingPosition, competitionPhase, additionalCompetitionPhases, hideAllStandingsFilter,
                privacyPolicyTag, termsAndConditionsTag, gdprArticleTag, freeTravelConditionsArticleTag,
                eidosSelritiaStartingDate, eidosDrawSelritiaStartingDate, editorsPickTag, popularMatchesTag,
                classicGamesTag, bestMemoriesTag, articleSponsor, competitionGroup, audioShowLiveArticleTag,
                teamBadgeUrlFormat, displayHeaderTeamSubtitle, backgroundImageUrlFormat,
                allowSettingFavouriteFollowedTeam, potIdsLeagueIdsMap, resultGroupIdLeagueIdMap, videoAdPreroll,
                drawExceptionsMapping, activePhase, shareUrls, hideAllTeamsFilter, displayAllTeamsGrouping,
                sponsorMainCompetition, eidosMapping, trophyArticleTag, hideGroupName, liveTitle, hostCities,
                tagDefinitionsUrl, faqsArticleTag, isTargetedMessageEnabled, shouldShowHostCities,
                targetedMessageFinalist, targetedMessageHost, welcomeTitle, welcomeDescription, disclaimerText,
                eventsSectionType, supportedLanguages, fallbackLanguage, teamIds, suspendedMessage,
                competitionWinnerTitle, colors, isFullVersion, gameId, playerImageUrlFormat, enabledRoundModes,
                shareUrlFormat, statsToDisplay, isGOTTPrizeFeatureEnabled, gottPrizeLanguages, gottPrizeArticleTag,
                mapSettings, sections, level1, level2, level3, allowedPhases, headerArticleTag, infoArticleTag,
                goodToKnowArticleTag, keyStepsArticleTag, landeLiaArticleTag, landeLiaRelevantRoundIndex,
                ticketCategoriesLink, keyStepsActiveStepId, officialTicketsArticleTag, shouldShowKeyStepsDisclaimer,
                openUrlsExternally, activationWindowHours, articleTagByPhase, shouldUseMinervaEndpoint, tiebreakerRules,
                onboarding, storytellerCategories, hideDrawExtraInfo, showResultsWhenLive, simulatorContent, standingsLeagueFormat, isTiebreakerEnabled, importBracketPlaceholder,
                campaignUrls, adRulesEnabled, contentSection, notifications, momentsInTeamDetailsEnabled,
                storiesInTeamDetailsEnabled, ecSettings, ticker, actionablePrompt, momentsInMatchDetailsEnabled,
                storiesInMatchDetailsEnabled, articleIdForTot, mask0, mask1, mask2, mask3, null
        )
    }

    /**
     * Writes value_ as one JSON object holding all 126 keys in options order. The names written
     * here must match options, or the output would not read back into the same properties.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        // This adapter cannot write null itself. Callers that need null wrap it with nullSafe(),
        // and that wrapper writes the JSON null without calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name below is followed by exactly one delegate write. When a delegate writes JSON
        // null, the JsonWriter drops the name and value unless serializeNulls is on. Such a key
        // then reads back as absent, giving Content's default rather than null.
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        // enabled and every other Boolean? property are written as true or false through the boxed
        // Boolean delegate, or as null when unset.
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("sponsors")
        nullableListOfStringAdapter.toJson(writer, value_.sponsors)
        writer.name("srpSponsors")
        nullableListOfStringAdapter.toJson(writer, value_.srpSponsors)
        writer.name("allowedCompetitions")
        nullableListOfStringAdapter.toJson(writer, value_.allowedCompetitions)
        writer.name("allowedTheme")
        nullableStringAdapter.toJson(writer, value_.allowedTheme)
        writer.name("shouldShowCompetitionBadge")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowCompetitionBadge)
        writer.name("displayRoundsName")
        nullableBooleanAdapter.toJson(writer, value_.displayRoundsName)
        writer.name("shouldShowMatchCardLiveUpdatesIndicator")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowMatchCardLiveUpdatesIndicator)
        writer.name("tabs")
        nullableListOfRemoteSettingsTabAdapter.toJson(writer, value_.tabs)
        writer.name("allowedSeasons")
        nullableListOfStringAdapter.toJson(writer, value_.allowedSeasons)
        writer.name("phasesAsCompetitions")
        nullableListOfStringAdapter.toJson(writer, value_.phasesAsCompetitions)
        writer.name("webLink")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.webLink)
        writer.name("openInDeviceBrowser")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.openInDeviceBrowser)
        writer.name("footer")
        nullableMapOfStringStringAdapter.toJson(writer, value_.footer)
        writer.name("hashtag")
        nullableStringAdapter.toJson(writer, value_.hashtag)
        writer.name("relevancyClientId")
        nullableStringAdapter.toJson(writer, value_.relevancyClientId)
        writer.name("relevancyFeedId")
        nullableStringAdapter.toJson(writer, value_.relevancyFeedId)
        // srpRowCount is written as a plain JSON number through the boxed Int delegate, which
        // reads it back unchanged as long as it stays an integer.
        writer.name("srpRowCount")
        nullableIntAdapter.toJson(writer, value_.srpRowCount)
        writer.name("infoPrompt")
        nullableInfoPromptAdapter.toJson(writer, value_.infoPrompt)
        writer.name("videoPlaylistKind")
        nullableStringAdapter.toJson(writer, value_.videoPlaylistKind)
        writer.name("articleTag")
        nullableStringAdapter.toJson(writer, value_.articleTag)
        writer.name("clubsSortOrder")
        nullableOrderAdapter.toJson(writer, value_.clubsSortOrder)
        writer.name("legalTextEnabled")
        nullableBooleanAdapter.toJson(writer, value_.legalTextEnabled)
        writer.name("legalText")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.legalText)
        writer.name("displayRankingPosition")
        nullableBooleanAdapter.toJson(writer, value_.displayRankingPosition)
        writer.name("competitionPhase")
        nullableStringAdapter.toJson(writer, value_.competitionPhase)
        writer.name("additionalCompetitionPhases")
        nullableListOfStringAdapter.toJson(writer, value_.additionalCompetitionPhases)
        writer.name("hideAllStandingsFilter")
        nullableBooleanAdapter.toJson(writer, value_.hideAllStandingsFilter)
        writer.name("privacyPolicyTag")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyTag)
        writer.name("termsAndConditionsTag")
        nullableStringAdapter.toJson(writer, value_.termsAndConditionsTag)
        writer.name("gdprArticleTag")
        nullableStringAdapter.toJson(writer, value_.gdprArticleTag)
        writer.name("freeTravelConditionsArticleTag")
        nullableStringAdapter.toJson(writer, value_.freeTravelConditionsArticleTag)
        // Both dates are written by the Date adapter registered on the Moshi instance, the same
        // one fromJson uses for these keys, so the format is the same in both directions.
        writer.name("eidosSelritiaStartingDate")
        nullableDateAdapter.toJson(writer, value_.eidosSelritiaStartingDate)
        writer.name("eidosDrawSelritiaStartingDate")
        nullableDateAdapter.toJson(writer, value_.eidosDrawSelritiaStartingDate)
        writer.name("editorsPickTag")
        nullableStringAdapter.toJson(writer, value_.editorsPickTag)
        writer.name("popularMatchesTag")
        nullableStringAdapter.toJson(writer, value_.popularMatchesTag)
        writer.name("classicGamesTag")
        nullableStringAdapter.toJson(writer, value_.classicGamesTag)
        writer.name("bestMemoriesTag")
        nullableStringAdapter.toJson(writer, value_.bestMemoriesTag)
        writer.name("articleSponsor")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.articleSponsor)
        writer.name("competitionGroup")
        nullableStringAdapter.toJson(writer, value_.competitionGroup)
        writer.name("audioShowLiveArticleTag")
        nullableStringAdapter.toJson(writer, value_.audioShowLiveArticleTag)
        writer.name("teamBadgeUrlFormat")
        nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value_.teamBadgeUrlFormat)
        writer.name("displayHeaderTeamSubtitle")
        nullableBooleanAdapter.toJson(writer, value_.displayHeaderTeamSubtitle)
        writer.name("backgroundImageUrlFormat")
        nullableStringAdapter.toJson(writer, value_.backgroundImageUrlFormat)
        writer.name("allowSettingFavouriteFollowedTeam")
        nullableBooleanAdapter.toJson(writer, value_.allowSettingFavouriteFollowedTeam)
        writer.name("potIdsLeagueIdsMap")
        nullableMapOfStringStringAdapter.toJson(writer, value_.potIdsLeagueIdsMap)
        writer.name("resultGroupIdLeagueIdMap")
        nullableMapOfStringStringAdapter.toJson(writer, value_.resultGroupIdLeagueIdMap)
        writer.name("videoAdPreroll")
        nullableVideoAdPrerollAdapter.toJson(writer, value_.videoAdPreroll)
        writer.name("drawExceptionsMapping")
        nullableListOfDrawExceptionsAdapter.toJson(writer, value_.drawExceptionsMapping)
        writer.name("activePhase")
        nullableStringAdapter.toJson(writer, value_.activePhase)
        writer.name("shareUrls")
        // shareUrls, teamIds, suspendedMessage and campaignUrls are written through non-null adapters. These
        // four keys therefore always carry a value in the output.
        mapOfStringStringAdapter.toJson(writer, value_.shareUrls)
        writer.name("hideAllTeamsFilter")
        nullableBooleanAdapter.toJson(writer, value_.hideAllTeamsFilter)
        writer.name("displayAllTeamsGrouping")
        nullableBooleanAdapter.toJson(writer, value_.displayAllTeamsGrouping)
        writer.name("sponsorMainCompetition")
        nullableStringAdapter.toJson(writer, value_.sponsorMainCompetition)
        writer.name("eidosMapping")
        nullableMapOfStringStringAdapter.toJson(writer, value_.eidosMapping)
        writer.name("trophyArticleTag")
        nullableStringAdapter.toJson(writer, value_.trophyArticleTag)
        writer.name("hideGroupName")
        nullableBooleanAdapter.toJson(writer, value_.hideGroupName)
        writer.name("liveTitle")
        nullableStringAdapter.toJson(writer, value_.liveTitle)
        writer.name("hostCities")
        nullableListOfEventCompanionCityDefinitionAdapter.toJson(writer, value_.hostCities)
        writer.name("tagDefinitionsUrl")
        nullableStringAdapter.toJson(writer, value_.tagDefinitionsUrl)
        writer.name("faqsArticleTag")
        nullableStringAdapter.toJson(writer, value_.faqsArticleTag)
        writer.name("isTargetedMessageEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isTargetedMessageEnabled)
        writer.name("shouldShowHostCities")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowHostCities)
        writer.name("targetedMessageFinalist")
        nullableEventCompanionTargetedMessageAdapter.toJson(writer, value_.targetedMessageFinalist)
        writer.name("targetedMessageHost")
        nullableEventCompanionTargetedMessageAdapter.toJson(writer, value_.targetedMessageHost)
        writer.name("welcomeTitle")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.welcomeTitle)
        writer.name("welcomeDescription")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.welcomeDescription)
        writer.name("disclaimerText")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.disclaimerText)
        writer.name("eventsSectionType")
        nullableStringAdapter.toJson(writer, value_.eventsSectionType)
        writer.name("supportedLanguages")
        nullableListOfStringAdapter.toJson(writer, value_.supportedLanguages)
        writer.name("fallbackLanguage")
        nullableStringAdapter.toJson(writer, value_.fallbackLanguage)
        // teamIds and suspendedMessage, like shareUrls and campaignUrls, are written through the
        // delegates typed without ?.
        writer.name("teamIds")
        listOfStringAdapter.toJson(writer, value_.teamIds)
        writer.name("suspendedMessage")
        mapOfStringStringAdapter.toJson(writer, value_.suspendedMessage)
        writer.name("competitionWinnerTitle")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.competitionWinnerTitle)
        writer.name("colors")
        nullableListOfTeamColorAdapter.toJson(writer, value_.colors)
        writer.name("isFullVersion")
        nullableBooleanAdapter.toJson(writer, value_.isFullVersion)
        writer.name("gameId")
        nullableStringAdapter.toJson(writer, value_.gameId)

        writer.name("playerImageUrlFormat")
        nullableStringAdapter.toJson(writer, value_.playerImageUrlFormat)

        writer.name("enabledRoundModes")
        nullableListOfDrawRoundModeAdapter.toJson(writer, value_.enabledRoundModes)

        writer.name("shareUrlFormat")
        nullableStringAdapter.toJson(writer, value_.shareUrlFormat)

        writer.name("statsToDisplay")
        nullableRSStatsHubConfigAdapter.toJson(writer, value_.statsToDisplay)

        writer.name("isGOTTPrizeFeatureEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isGOTTPrizeFeatureEnabled)

        // supportedLanguagesForGottPrize is written under GOTTPrizeSupportedLanguages, the name
        // options holds at index 83, so the written value reads back into the same property.
        writer.name("GOTTPrizeSupportedLanguages")
        nullableListOfStringAdapter.toJson(writer, value_.supportedLanguagesForGottPrize)

        // articleTagForGottPrize is written under GOTTPrizeArticleTag, index 84 in options.
        writer.name("GOTTPrizeArticleTag")
        nullableStringAdapter.toJson(writer, value_.articleTagForGottPrize)

        // mapSettings is written under the key map, index 85 in options, not under its property
        // name.
        writer.name("map")
        nullableMapSettingsAdapter.toJson(writer, value_.mapSettings)

        writer.name("sections")
        nullableListOfRemoteSettingsSectionAdapter.toJson(writer, value_.sections)

        writer.name("level1")
        nullableTopTipLevelAdapter.toJson(writer, value_.level1)

        writer.name("level2")
        nullableTopTipLevelAdapter.toJson(writer, value_.level2)

        writer.name("level3")
        nullableTopTipLevelAdapter.toJson(writer, value_.level3)

        writer.name("allowedPhases")
        nullableListOfStringAdapter.toJson(writer, value_.allowedPhases)

        writer.name("headerArticleTag")
        nullableStringAdapter.toJson(writer, value_.headerArticleTag)

        writer.name("infoArticleTag")
        nullableStringAdapter.toJson(writer, value_.infoArticleTag)

        writer.name("goodToKnowArticleTag")
        nullableStringAdapter.toJson(writer, value_.goodToKnowArticleTag)

        writer.name("keyStepsArticleTag")
        nullableStringAdapter.toJson(writer, value_.keyStepsArticleTag)

        writer.name("landeLiaArticleTag")
        nullableStringAdapter.toJson(writer, value_.landeLiaArticleTag)

        // landeLiaRelevantRoundIndex goes through the same Int delegate as srpRowCount.
        writer.name("landeLiaRelevantRoundIndex")
        nullableIntAdapter.toJson(writer, value_.landeLiaRelevantRoundIndex)

        writer.name("ticketCategoriesLink")
        nullableStringAdapter.toJson(writer, value_.ticketCategoriesLink)

        writer.name("keyStepsActiveStepId")
        nullableStringAdapter.toJson(writer, value_.keyStepsActiveStepId)

        writer.name("officialTicketsArticleTag")
        nullableStringAdapter.toJson(writer, value_.officialTicketsArticleTag)

        writer.name("shouldShowKeyStepsDisclaimer")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowKeyStepsDisclaimer)

        writer.name("openUrlsExternally")
        nullableBooleanAdapter.toJson(writer, value_.openUrlsExternally)

        writer.name("activationWindowHours")
        nullableActivationWindowHoursAdapter.toJson(writer, value_.activationWindowHours)

        writer.name("articleTagByPhase")
        nullableMapOfStringStringAdapter.toJson(writer, value_.articleTagByPhase)

        writer.name("shouldUseMinervaEndpoint")
        nullableBooleanAdapter.toJson(writer, value_.shouldUseMinervaEndpoint)

        writer.name("tiebreakerRules")
        nullableListOfTieBreakerRuleAdapter.toJson(writer, value_.tiebreakerRules)

        writer.name("onboarding")
        nullableOnboardingAdapter.toJson(writer, value_.onboarding)

        writer.name("storytellerCategories")
        nullableListOfStringAdapter.toJson(writer, value_.storytellerCategories)

        writer.name("hideDrawExtraInfo")
        nullableBooleanAdapter.toJson(writer, value_.hideDrawExtraInfo)

        writer.name("showResultsWhenLive")
        nullableBooleanAdapter.toJson(writer, value_.showResultsWhenLive)

        writer.name("simulatorContent")
        nullableSimulatorFeatureContentAdapter.toJson(writer, value_.simulatorContent)

        writer.name("standingsLeagueFormat")
        nullableStandingsLeagueFormatAdapter.toJson(writer, value_.standingsLeagueFormat)

        writer.name("isTiebreakerEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isTiebreakerEnabled)

        writer.name("importBracketPlaceholder")
        nullableBooleanAdapter.toJson(writer, value_.importBracketPlaceholder)

        // campaignUrls is written through the delegate typed without ?, the same one fromJson uses
        // at index 114.
        writer.name("campaignUrls")
        listOfStringAdapter.toJson(writer, value_.campaignUrls)

        writer.name("adRulesEnabled")
        nullableBooleanAdapter.toJson(writer, value_.adRulesEnabled)

        writer.name("contentSection")
        nullableStringAdapter.toJson(writer, value_.contentSection)

        writer.name("notifications")
        nullableNotificationsAdapter.toJson(writer, value_.notifications)

        writer.name("momentsInTeamDetailsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.momentsInTeamDetailsEnabled)

        writer.name("storiesInTeamDetailsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.storiesInTeamDetailsEnabled)

        // ecSettings, ticker and actionablePrompt are each written by their own object delegate,
        // in the same order as indices 120 to 122.
        writer.name("ecSettings")
        nullableECSettingsAdapter.toJson(writer, value_.ecSettings)
        writer.name("ticker")
        nullableTickerAdapter.toJson(writer, value_.ticker)
        writer.name("actionablePrompt")
        nullableActionablePromptAdapter.toJson(writer, value_.actionablePrompt)

        writer.name("momentsInMatchDetailsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.momentsInMatchDetailsEnabled)

        writer.name("storiesInMatchDetailsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.storiesInMatchDetailsEnabled)

        // articleIdForTot is the last key, matching index 125 in options and mask3 bit 29 on the
        // read side.
        writer.name("articleIdForTot")
        nullableStringAdapter.toJson(writer, value_.articleIdForTot)

        // Closes the object opened at the start. An exception from any delegate above leaves the
        // object open, with part of it already written.
        writer.endObject()
    }
}
