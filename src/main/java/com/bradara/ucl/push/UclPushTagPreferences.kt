/*
 * Builds the Pushwoosh tag bundle that describes which notifications this device should get, and
 * answers whether a single preference channel is known or switched on. loadTagsBundle returns an
 * empty bundle when system notifications are off. Otherwise it builds separate sub-bundles for
 * general, language, match, team, hospitality, favourite-team, match-companion and game tags, and
 * merges each one into a single outer builder through putAllTags. Most list tags are the keys of a
 * PushPreferences channel map whose value is true. Hospitality and match data come from the first
 * emission of the hospitality repository's user-data flow.
 */
package com.bradara.ucl.push

import android.content.Context
import com.pushwoosh.tags.TagsBundle
import com.bradara.android.core.notification.GamePushChannel
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.ticketholder.modules.PersistenceUserTagsDataSoure
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.core.push.PushTagPreferences
import com.bradara.feature.core.push.channel.MatchChannel
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Hilt provides one instance; matchChannels is the injected set of match push channels whose
 * stored items seed the match tags.
 */
@Singleton
class UclPushTagPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsHelper: SettingsHelperV2,
    private val userTagsDataSource: PersistenceUserTagsDataSoure,
    private val hospitalityRepository: HospitalityRepository,
    private val ecLanguageService: ECLanguageService,
    private val rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val pushPreferences: PushPreferences,
    private val teamsPreferences: TeamsPreferences,
    private val eventCompanionPreferences: EventCompanionPreferences,
    @MatchChannel private val matchChannels: Set<@JvmSuppressWildcards PushChannel>
) : PushTagPreferences {

    /**
     * Checks the channel name against a fixed list of nine preference names: three general ones
     * plus the preference half of six team pairs.
     */
    override fun hasTag(channel: String): Boolean {

        val generalTags = listOf(
            "PREF_NOTIFICATION_BREAKING_NEWS_MAJOR_STORIES",
            "PREF_NOTIFICATION_TICKETS",
            "PREF_NOTIFICATION_EVENT_COMPANION"
        )

        val teamTags = listOf(
            Pair("TEAM-GOALS_AND_PENALTIES", "PREF_NOTIFICATION_GOALS"),
            Pair("TEAM-KICKOFF_FULLTIME", "PREF_NOTIFICATION_KICKOFF"),
            Pair("TEAM-LINEUPS", "PREF_NOTIFICATION_LINEUPS"),
            Pair("TEAM-RED_CARDS", "PREF_NOTIFICATION_REDCARDS"),
            Pair("TEAM-HIGHLIGHTS", "PREF_NOTIFICATION_HIGHLIGHTS"),
            Pair("TEAM-NEWS", "PREF_NOTIFICATION_TEAM_NEWS")
        )

        val subTags = listOf<String>()

        // Only the second element of each pair is added. So "PREF_NOTIFICATION_GOALS" returns
        // true, while "TEAM-GOALS_AND_PENALTIES" returns false.
        val allTags = generalTags + teamTags.map { it.second } + subTags
        return channel in allTags
    }

    override fun isTagSet(channel: String): Boolean {
        // The stored state is looked up in PushPreferences, with hasTag's answer passed as the
        // second argument, so listed and unlisted channel names can be treated differently there.
        return pushPreferences.isChannelEnabled(channel, hasTag(channel))
    }

    /**
     * Each section builds its own TagsBundle and copies it into outer right away, so the final
     * bundle holds the keys of every section in this order.
     */
    override suspend fun loadTagsBundle(): TagsBundle {
        val outer = TagsBundle.Builder()

        // With notifications disabled at system level, no tags are sent at all, not even false or
        // empty ones.
        if (!context.areNotificationsEnabled()) {
            return outer.build()
        }

        // ---- General tags ----
        val generalTags = TagsBundle.Builder()
            .putBoolean("GENERAL", isTagSet("PREF_NOTIFICATION_BREAKING_NEWS_MAJOR_STORIES"))
            .putBoolean("TICKETS", isTagSet("PREF_NOTIFICATION_TICKETS"))
            .build()
            .apply { putAllTags(outer, this) }

        // ---- Language tag (from LanguageHelper) ----
        val ecLanguageTag = TagsBundle.Builder()
            .putString("DEVICE_LANGUAGE", LanguageHelper.getLanguageCode(LanguageHelper.currentLanguage))
            .build()
            .apply { putAllTags(outer, this) }

        // ---- Match channels ----
        buildMatchTags().apply { putAllTags(outer, this) }

        // ---- Team channels ----
        val teamTagBundle = TagsBundle.Builder()
            .apply {
                // This list holds eight pairs, including shoot-out and substitution entries that
                // hasTag's team list lacks. Every pair produces a list tag here whether or not the
                // preference is known to hasTag.
                val pairs = listOf(
                    Pair("TEAM-GOALS_AND_PENALTIES", "PREF_NOTIFICATION_GOALS"),
                    Pair("TEAM-PENALTIES_SHOOT_OUT", "PREF_NOTIFICATION_PENALTIES_SHOOT_OUT"),
                    Pair("TEAM-KICKOFF_FULLTIME", "PREF_NOTIFICATION_KICKOFF"),
                    Pair("TEAM-LINEUPS", "PREF_NOTIFICATION_LINEUPS"),
                    Pair("TEAM-RED_CARDS", "PREF_NOTIFICATION_REDCARDS"),
                    Pair("TEAM-SUBSTITUTIONS", "PREF_NOTIFICATION_SUBSTITUTIONS"),
                    Pair("TEAM-HIGHLIGHTS", "PREF_NOTIFICATION_HIGHLIGHTS"),
                    Pair("TEAM-NEWS", "PREF_NOTIFICATION_TEAM_NEWS")
                )
                pairs.forEach { (key, pref) ->
                    val teams = pushPreferences.getChannelItems(pref).filterValues { it }.keys.toList()
                    putList(key, teams)
                }
            }.build().apply { putAllTags(outer, this) }

        // ---- Hospitality channels ----
        buildHospitalityTags().apply { putAllTags(outer, this) }

        // ---- FAVOURITE_TEAMS / FOLLOWED_TEAMS ----
        TagsBundle.Builder()
            .putList("FAVOURITE_TEAMS", teamsPreferences.getFavouriteTeamIds())
            .putList("FOLLOWED_TEAMS", teamsPreferences.getFollowedTeamIds())
            .build()
            .apply { putAllTags(outer, this) }

        // MATCH-COMPANION
        val matchCompanionTags = TagsBundle.Builder()
            .apply {
                // Each value from getAll becomes a "MATCH-COMPANION-" key, and the string set
                // stored under that prefixed key becomes the list. Keys whose lookup yields null
                // are dropped instead of being written.
                if ( isTagSet("PREF_NOTIFICATION_EVENT_COMPANION")) {
                    userTagsDataSource.getAll().map { "MATCH-COMPANION-$it" }
                        .associateWith { userTagsDataSource.preferences.getStringSet(it, emptySet())?.toList() }
                        .filterValues { it != null }
                        .forEach { putList(it.key, it.value!!) }
                } else {
                    // When the companion preference is off, every known key is written with an
                    // empty list, so earlier values are overwritten and not left in place.
                    userTagsDataSource.getAll().map { "MATCH-COMPANION-$it" }.forEach { key ->
                        putList(key, emptyList())
                    }
                }
            }
            .build().apply { putAllTags(outer, this) }


        // MATCH-COMPANION-MANUAL-CITY
        val matchCompanionCityTags = TagsBundle.Builder()
            .apply {
                if (isTagSet("PREF_NOTIFICATION_EVENT_COMPANION")) {
                    // One city per allowed competition. Competitions with no saved city, or with a
                    // city that has no English name, are skipped by mapNotNull.
                    val cities = settingsHelper.getAllowedCompetitionIds()
                        .mapNotNull { competitionId ->
                            val city = eventCompanionPreferences.getCity(competitionId)
                            city?.cityNameENG
                        }
                    putList("MATCH-COMPANION-MANUAL-CITY", cities)
                } else {
                    // An empty list is written to clear the tag while the companion preference is
                    // off.
                    putList("MATCH-COMPANION-MANUAL-CITY", emptyList())
                }

            }
            .build().apply { putAllTags(outer, this) }

        // MATCH-COMPANION-LANGUAGE
        val matchCompanionLanguage = TagsBundle.Builder()
            .apply {
                if (isTagSet("PREF_NOTIFICATION_EVENT_COMPANION")) {
                    val switchedCompetition = competitionSwitcher.getSelectedCompetition()
                    // Two hops through remote content. The selected competition's switcher content
                    // lists competition codes; each resolved competition's EVENT_COMPANION_V4
                    // content lists more codes; these are merged, de-duplicated through toSet, and
                    // resolved back to competitions.
                    val switcherCompetitions = rsRepository.getContent2(CoreContent.Type.COMPETITION_SWITCHER, switchedCompetition.competitionId)?.allowedCompetitions
                        .orEmpty()
                        .map { code -> rsRepository.getCompetitionByCode(code) }
                        .map { competition -> competition.competitionId }
                        .flatMap { slug ->
                            rsRepository.getContent2(CoreContent.Type.EVENT_COMPANION_V4, slug)
                                ?.allowedCompetitions.orEmpty()
                        }
                        .toSet()
                        .toList()
                        .map { code -> rsRepository.getCompetitionByCode(code) }

                    putList("MATCH-COMPANION-LANGUAGE", switcherCompetitions.mapNotNull { competition ->
                        val slug = competition.competitionId
                        // Uses the language part of the locale for the competition. An id of "ucl"
                        // with language "EN" gives "ucl:en".
                        val translationsCode = ecLanguageService.getLocaleForCompetition(competition.competitionId.orEmpty()).language
                        // competitionId:translationsCode, only when the event companion content is enabled
                        "$slug:${translationsCode.lowercase()}".takeIf { rsRepository.getContent2(CoreContent.Type.EVENT_COMPANION_V4, competition.competitionId)?.enabled == true }
                    })
                } else {
                    putList("MATCH-COMPANION-LANGUAGE", emptyList())
                }
            }
            .build().apply { putAllTags(outer, this) }

        // GAME
        val gameTag = TagsBundle.Builder()
            .apply {
                // Supported competition codes from the distribution are turned into ids through
                // the cached competitions, and codes with no cached match are dropped. A null
                // distribution leaves competitions null, which orEmpty turns into no game tags.
                rsRepository.getDistribution(context)?.supportedCompetitions?.mapNotNull { competitionCode ->
                    rsRepository.localDataSource.getCachedCompetitions().firstOrNull { it.competitionCode == competitionCode }?.competitionId
                }.let { competitions ->
                    GamePushChannel.entries.asSequence().filter { competitions.orEmpty().contains(it.competitionId) }
                        .forEach { channel ->
                            val isChannelEnabled = isTagSet(channel.preferencesKey)
                            // A game channel is true only when both the user preference and the
                            // remote game content are enabled. A missing content entry counts as
                            // disabled.
                            val isGameEnabled = settingsHelper.getContent(channel.type, channel.competitionId)?.enabled == true
                            putBoolean(channel.channelId, isChannelEnabled && isGameEnabled)
                        }
                }
            }.build().apply { putAllTags(outer, this) }

        return outer.build()
    }

    // ---- Hospitality / Match key tags ----
    private suspend fun buildHospitalityTags(): TagsBundle {
        // All five hospitality keys are always written. When the preference is off, or the user
        // data is null, they carry false, empty strings and empty lists.
        val isHospitalityTagEnabled = isTagSet("PREF_NOTIFICATION_HOSPITALITY")
        var matchKey: String? = null
        var passType: String? = null
        val hasPlayed = mutableListOf<String>()
        val hasPredicted = mutableListOf<String>()
        if (isHospitalityTagEnabled) {
            // Only the first value of the flow is read. A null match id or pass type becomes an
            // empty string, not null.
            hospitalityRepository.localDataSource.getUserData().first()?.let {
                matchKey = it.matchId ?: ""
                passType = it.passType?.name ?: ""
                hasPlayed.addAll(it.moreorlessGamePlayedMatchIds)
                hasPredicted.addAll(it.predictedGamePlayedMatchIds)
            }
        }

        return TagsBundle.Builder()
            .putBoolean(
                "HOSPITALITY",
                isHospitalityTagEnabled
            )
            .putString(
                "HOSPITALITY-MATCH",
                matchKey ?: ""
            )
            .putString(
                "HOSPITALITY-PASS",
                passType ?: ""
            )
            .putList("HOSPITALITY-MOL-HASPLAYED", hasPlayed)
            .putList("HOSPITALITY-HP-HASPREDICTED", hasPredicted)
            .build()
    }

    /**
     * Builds one list tag per matchTagMappings entry from the match ids enabled under that
     * preference.
     */
    private suspend fun buildMatchTags(): TagsBundle {
        val matchChannelsFound = mutableListOf<String>()
        matchChannels.forEach { matchChannel ->
            matchChannelsFound.addAll(pushPreferences.getChannelItems(matchChannel.channelName).keys)
        }
        matchChannelsFound.distinct().toList()
        // Reads only the first emission, and the result is null when there is no user data or no
        // match id.
        val hospitalityMatchId = hospitalityRepository.localDataSource.getUserData().map { it?.matchId }.first()
        return TagsBundle.Builder().apply {
            matchTagMappings.forEach { (tag, pref) ->
                val preferences = pushPreferences.getChannelItems(pref).toMutableMap()
                matchChannelsFound.forEach {
                    preferences.putIfAbsent(it, false)
                }
                // A hospitality match that the user has never configured in any match channel is
                // turned on, but only for the default-enabled tags. Once the id appears in any
                // channel, even set to false, the user's own choice is kept.
                if (hospitalityMatchId!= null && defaultEnabledMatchTags.contains(tag) && !matchChannelsFound.contains(hospitalityMatchId)) {
                    preferences[hospitalityMatchId] = true
                }
                // For example, with hospitality match "m1" unknown to every channel and no other
                // items, MATCH-LINEUPS becomes ["m1"] while MATCH-GOALS_AND_PENALTIES becomes [].
                val matchIdsList = preferences.filterValues { it }.keys.toList()
                putList(tag, matchIdsList)
            }
        }.build()
    }

    /**
     * A null bundle is skipped. Otherwise its tags are copied into the builder.
     */
    private fun putAllTags(builder: TagsBundle.Builder, bundle: TagsBundle?) {
        bundle?.let { builder.putAll(it) }
    }

    /**
     * Pairs of a Pushwoosh tag key and the PushPreferences channel name whose true items fill that
     * tag.
     */
    companion object {
        val teamTagMappings = listOf(
            Pair("TEAM-GOALS_AND_PENALTIES", "PREF_NOTIFICATION_GOALS"),
            Pair("TEAM-PENALTIES_SHOOT_OUT", "PREF_NOTIFICATION_PENALTIES_SHOOT_OUT"),
            Pair("TEAM-KICKOFF_FULLTIME", "PREF_NOTIFICATION_KICKOFF"),
            Pair("TEAM-LINEUPS", "PREF_NOTIFICATION_LINEUPS"),
            Pair("TEAM-RED_CARDS", "PREF_NOTIFICATION_REDCARDS"),
            Pair("TEAM-SUBSTITUTIONS", "PREF_NOTIFICATION_SUBSTITUTIONS"),
            Pair("TEAM-HIGHLIGHTS", "PREF_NOTIFICATION_HIGHLIGHTS"),
            Pair("TEAM-NEWS", "PREF_NOTIFICATION_TEAM_NEWS")
        )

        val matchTagMappings = listOf(
            Pair("MATCH-GOALS_AND_PENALTIES", "PREF_NOTIFICATION_MATCH_GOALS"),
            Pair("MATCH-PENALTIES_SHOOT_OUT", "PREF_NOTIFICATION_MATCH_PENALTIES_SHOOT_OUT"),
            Pair("MATCH-KICKOFF_FULLTIME", "PREF_NOTIFICATION_MATCH_KICKOFF"),
            Pair("MATCH-LINEUPS", "PREF_NOTIFICATION_MATCH_LINEUPS"),
            Pair("MATCH-RED_CARDS", "PREF_NOTIFICATION_MATCH_REDCARDS"),
            Pair("MATCH-SUBSTITUTIONS", "PREF_NOTIFICATION_MATCH_SUBSTITUTIONS"),
            Pair("MATCH-HIGHLIGHTS", "PREF_NOTIFICATION_MATCH_HIGHLIGHTS")
        )

        /**
         * These tags are the only ones that get the hospitality match added automatically in
         * buildMatchTags.
         */
        val defaultEnabledMatchTags = listOf("MATCH-LINEUPS", "MATCH-HIGHLIGHTS")
    }

}
