/*
 * Turns the user's companion tickets, selected cities and clicks into analytics user properties
 * and click events sent through the global tracker. Ticket maps are keyed by competition id, and
 * only ids from the settings helper's allowed list are processed, each mapped to fixed property
 * names. The season routine runs on the injected coroutine scope and keeps one
 * "compId-season-hasTickets" key per competition in the ticket-holder preferences. When the active
 * season changes, it moves the previous season's key into a last-season set, and a mutex
 * serializes these read-modify-write steps. The properties routine runs synchronously and also
 * reads saved user tags from the lazily obtained tickets repository.
 */
package com.bradara.android.core.helper

import android.content.Context
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.model.collectTagsForCity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpectatorAnalyticsHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioDispatcherScope: CoroutineScope,
    private val settingsHelper: SettingsHelperV2,
    private val eventCompanionPreferences: EventCompanionPreferences,
    val trackedTicketHolderInfoPreferences: TrackedTicketHolderInfoPreferences,
    private val ticketsAndBenefitsRepository: dagger.Lazy<TicketsAndBenefitsRepository>
) {

    /**
     * Guards the read-modify-write of the current and last-season preference sets. One coroutine
     * is launched per competition and calls may overlap, so without it two updates could each read
     * the old set and one would overwrite the other's entry.
     */
    private val ticketHolderSetsMutex = Mutex()

    /**
     * Sends a click with action "Select host city - <name>", label "spectator" and, since area is
     * null, event name "spectator".
     */
    fun trackHostCitySelected(cityENGName: String) {
        trackClick("Select host city - %s".format(cityENGName), "spectator", null)
    }

    /**
     * For each allowed competition that has a pair of names, reports whether the user holds a
     * ticket for the active season (first name) and what was recorded for the previous season
     * (second name). Ids outside the mapping are skipped, and the properties are sent only when
     * the launched coroutine runs, after this function has returned.
     */
    fun trackTicketHolderSeasonInfo(tickets: Map<String, List<EventCompanionTicket>>) {
        settingsHelper.getAllowedCompetitionIds().forEach { compId ->
            (when (compId) {
                "3" -> Pair("euro_ticket_holder_cu", "euro_ticket_holder_la")

                "9" -> Pair("scup_ticket_holder_cu", "scup_ticket_holder_la")

                "14" -> Pair("uelf_ticket_holder_cu", "uelf_ticket_holder_la")

                "18" -> Pair("weuro_ticket_holder_cu", "weuro_ticket_holder_la")

                "1" -> Pair("uclf_ticket_holder_cu", "uclf_ticket_holder_la")

                "2019" -> Pair("ueclf_ticket_holder_cu", "ueclf_ticket_holder_la")

                "2014" -> Pair("unlf_ticket_holder_cu", "unlf_ticket_holder_la")

                else -> null
            })?.let { (eventActiveSeason, eventLastSeason) ->
                ioDispatcherScope.launch {
                    val model = SeasonProvider.getActiveSeason(context, compId)

                    // A null model or season year becomes the marker NO_SEASON, which skips every
                    // property and preference update below.
                    val activeSeason = model?.seasonYear ?: "NO_SEASON"

                    // Keeps only this competition's entry, and only if it holds tickets; the other
                    // keys are handled by other passes of the outer loop.
                    val filteredTicketsMap = LinkedHashMap<String, List<EventCompanionTicket>>()
                    tickets.forEach { (key, filterTickets) ->
                        if (key == compId) {
                            if (filterTickets.isNotEmpty()) {
                                filteredTicketsMap[key] = filterTickets
                            }
                        }
                    }
                    // Season years are compared as text, ignoring case, so a ticket whose
                    // seasonYear renders as "2024" counts for active season "2024"; the result is
                    // empty when the competition had no tickets.
                    val activeSeasonTickets = filteredTicketsMap.values.flatten().filter {
                        "${it.ticket.match.matchData.seasonYear}".equals(
                            activeSeason,
                            ignoreCase = true
                        )
                    }
                    if (activeSeason != "NO_SEASON") {
                        val hasTickets = activeSeasonTickets.isNotEmpty()
                        // Sent before the stored record changes, so this value reflects only the
                        // tickets passed to this call.
                        trackUserProperty(
                            DataTrackingEvent.create(
                                EventType.USER_PROPERTY,
                                eventActiveSeason,
                                hasTickets.toString()
                            )
                        )

                        // Stored entries are "compId-season-hasTickets" keys, and the current set
                        // keeps at most one per competition by replacing any existing entry.
                        ticketHolderSetsMutex.withLock {
                        val updatedCurrentSet =
                            trackedTicketHolderInfoPreferences.preferences.getCurrentSeasonTicketHolders()
                                .orEmpty().toMutableList()
                        val existingEntry =
                            updatedCurrentSet.firstOrNull {
                                TrackedTicketHolderInfoPreferences.parseTrackedKey(
                                    it
                                ).first == compId
                            }

                        // First time this competition is seen, so its key is simply added.
                        if (existingEntry == null) {
                            updatedCurrentSet.add(
                                TrackedTicketHolderInfoPreferences.toTrackedKey(
                                    compId,
                                    activeSeason,
                                    hasTickets
                                )
                            )
                        } else {
                            val entryActiveSeason =
                                TrackedTicketHolderInfoPreferences.parseTrackedKey(
                                    existingEntry
                                ).second

                            // Same season as recorded: the entry is replaced so the stored
                            // hasTickets value follows the latest tickets.
                            if (entryActiveSeason == activeSeason) {
                                updatedCurrentSet.remove(existingEntry)
                                updatedCurrentSet.add(
                                    TrackedTicketHolderInfoPreferences.toTrackedKey(
                                        compId,
                                        activeSeason,
                                        hasTickets
                                    )
                                )
                            } else {
                                // Season changed, so the old entry becomes this competition's
                                // last-season record. Example: the current set holds "1-2023-true"
                                // and the active season is 2024 with no tickets; the last set then
                                // gets "1-2023-true" and the current set "1-2024-false".
                                val entryCompId =
                                    TrackedTicketHolderInfoPreferences.parseTrackedKey(
                                        existingEntry
                                    ).first

                                val updatedLastSet =
                                    trackedTicketHolderInfoPreferences.preferences.getLastSeasonTicketHolders()
                                        .orEmpty().toMutableList()
                                // Removes any older last-season entry for the same competition so
                                // that only one remains.
                                updatedLastSet.removeAll {
                                    TrackedTicketHolderInfoPreferences.parseTrackedKey(
                                        it
                                    ).first == entryCompId
                                }
                                updatedLastSet.add(existingEntry)
                                trackedTicketHolderInfoPreferences.preferences.setLastSeasonTicketHolders(
                                    updatedLastSet.toSet()
                                )
                                updatedCurrentSet.remove(existingEntry)
                                updatedCurrentSet.add(
                                    TrackedTicketHolderInfoPreferences.toTrackedKey(
                                        compId,
                                        activeSeason,
                                        hasTickets
                                    )
                                )
                            }
                        }

                        // Saved inside the lock so the next competition's coroutine reads this
                        // update.
                        trackedTicketHolderInfoPreferences.preferences.setCurrentSeasonTicketHolders(
                            updatedCurrentSet.toSet()
                        )
                        }

                        // Read after the lock is released, so the last-season property is sent
                        // only once a season change has moved an entry into this set, possibly on
                        // an earlier call.
                        val updatedLastSet =
                            trackedTicketHolderInfoPreferences.preferences.getLastSeasonTicketHolders()
                                .orEmpty()
                        val lastSetExistingEntry =
                            updatedLastSet.firstOrNull {
                                TrackedTicketHolderInfoPreferences.parseTrackedKey(
                                    it
                                ).first == compId
                            }

                        if (lastSetExistingEntry != null) {
                            val lastSetEntry = TrackedTicketHolderInfoPreferences.parseTrackedKey(
                                lastSetExistingEntry
                            )
                            // The third key part is turned into a boolean with String.toBoolean,
                            // which gives true only for "true" ignoring case, so a missing part
                            // reports "false".
                            trackUserProperty(
                                DataTrackingEvent.create(
                                    EventType.USER_PROPERTY,
                                    eventLastSeason,
                                    lastSetEntry.third.toBoolean().toString()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Synchronously reports, for each allowed competition, ticket ownership and, for some ids,
     * cities, match ids, match count and saved tags as user properties. Ids without a case below
     * send no property and only produce log lines.
     */
    fun trackTicketHolderProperties(tickets: Map<String, List<EventCompanionTicket>>) {
        settingsHelper.getAllowedCompetitionIds().forEach { compId ->
            Timber.tag("UMA-11469")
            Timber.d("trackUserProperty for $compId tickets [$tickets]")

            // A competition absent from the map counts as having no tickets.
            val compTickets = tickets[compId] ?: emptyList()
            val hasTickets = compTickets.isNotEmpty()

            when (compId) {
                "18" -> {
                    trackUserProperty(
                        DataTrackingEvent.create(
                            EventType.USER_PROPERTY,
                            "spec_weuro_ticket_holder",
                            hasTickets.toString()
                        )
                    )
                }

                "1" -> {
                    trackUserProperty(
                        DataTrackingEvent.create(
                            EventType.USER_PROPERTY,
                            "spec_ucl_ticket_holder",
                            hasTickets.toString()
                        )
                    )
                }
            }
            // Collects the ticket cities plus the city stored in the companion preferences, if
            // any; duplicates are removed below by letter code.
            val cities: MutableList<EventCompanionCity> = compTickets.map { ticket -> ticket.city }.toMutableList()
            eventCompanionPreferences.getCity(compId)?.let {
                cities.add(it)
            }

            if (compId == "18") {
                // Keeps the first city for each letter code, so two tickets in one city plus the
                // same saved city yield a single code.
                val uniqueCities = cities.distinctBy { city -> city.letterCode }
                val citiesString = uniqueCities.joinToString(separator = "|") { it.letterCode }
                trackUserProperty(
                    DataTrackingEvent.create(
                        EventType.USER_PROPERTY,
                        "spec_weuro_cities",
                        citiesString
                    )
                )
            }

            // Distinct match ids, also used to keep match ids out of the saved tags below.
            val matchIds: List<String> = compTickets.map { ticket ->
                ticket.ticket.match.matchData.id
            }.distinct()

            if (compId == "18") {
                val matchesString = StringBuilder()
                for (matchId in matchIds) {
                    // Only append while the joined value stays within 36 characters
                    val newStringSize = matchesString.length + 1 + matchId.length
                    if (newStringSize <= 36) {
                        if (matchesString.isEmpty()) {
                            matchesString.append(matchId)
                        } else {
                            matchesString.append("|$matchId")
                        }
                    }
                }

                trackUserProperty(
                    DataTrackingEvent.create(
                        EventType.USER_PROPERTY,
                        "spec_weuro_matches",
                        matchesString.toString()
                    )
                )
            }
            // Counts every distinct match id, including any left out of the joined string above.
            val matchesNo = matchIds.size
            if (compId == "18") {
                trackUserProperty(
                    DataTrackingEvent.create(
                        EventType.USER_PROPERTY,
                        "spec_weuro_matches_no",
                        matchesNo.toString()
                    )
                )
            }

            // Gathers saved user tags that belong to a ticket's city and are not match ids;
            // duplicates from repeated cities are removed when the value is sent.
            val allTags = mutableListOf<String>()
            compTickets.forEach { ticket ->
                val city: EventCompanionCity = ticket.city
                // Tags for this ticket's city are collected over all of the competition's tickets,
                // so tickets sharing a city produce the same set.
                val collectTagsForCity = compTickets.collectTagsForCity(city.id)

                // Fetched through the lazy handle for each ticket; dagger.Lazy creates the
                // repository on the first get() and returns the same one afterwards.
                val allSavedTicketsTags = ticketsAndBenefitsRepository.get().localDataSource.userTagsPrefs
                val ticketTagsWithoutMatchTickets: List<String> = allSavedTicketsTags.getAll()
                    .filter { ticketTag ->
                        ticketTag !in matchIds
                    }

                // Keeps only the saved tags that are also in this city's tag set.
                val ticketTagsWithoutMatchTicketsForTicketCity =
                    ticketTagsWithoutMatchTickets.intersect(collectTagsForCity)
                allTags.addAll(ticketTagsWithoutMatchTicketsForTicketCity)
            }

            // Competitions other than these two stop here, after the tag work, without sending a
            // tags property.
            val eventName: String
            when (compId) {
                "18" -> {
                    eventName = "spec_weuro_tags"
                }

                "1" -> {
                    eventName = "spec_ucl_tags"
                }

                else -> return@forEach
            }
            // An empty tag list is sent as an empty string.
            trackUserProperty(
                DataTrackingEvent.create(
                    EventType.USER_PROPERTY,
                    eventName,
                    allTags.distinct().joinToString(separator = "|")
                )
            )
        }
    }

    /**
     * The event name falls back to "spectator" when area is null, and the action is sent both as
     * the action and under the spectator_interaction metadata key, with interactionId as the
     * label.
     */
    fun trackClick(action: String, interactionId: String, area: String?) {
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = area ?: "spectator",
                action = action,
                label = interactionId,
                extraMetadata = mapOf("spectator_interaction" to action)
            )
        )
    }

    companion object {

        /**
         * Logs each property before passing it to the global tracker; being in the companion, it
         * can be called without an instance.
         */
        fun trackUserProperty(dataTrackingEvent: DataTrackingEvent) {
            Timber.tag("UMA-11469")
            Timber.d("trackUserProperty $dataTrackingEvent")
            GlobalTracker.trackEvent(dataTrackingEvent)
        }
    }
}
