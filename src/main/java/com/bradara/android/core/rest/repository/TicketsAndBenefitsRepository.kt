/*
 * Gives the rest of the app one place to read a user's event companion tickets, benefits and
 * related flags per competition, choosing between the local data source and a remote fetch. Most
 * readers check localDataSource.isCacheExpired(). While the cache is fresh they read its
 * per-competition maps directly; otherwise they go through
 * getTicketsAndBenefitsForAllEcCompetitions, which lets concurrent callers share one in-flight
 * fetch. That fetch asks the remote source for each competition with an active season, writes the
 * successful results into the local source, and falls back to the local maps wherever a remote
 * call failed. initialize seeds locally generated fake tickets and forces a first remote fetch,
 * while the wallet pass and pass creation calls go to their own endpoints.
 */
package com.bradara.android.core.rest.repository

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import com.bradara.android.core.service.ticketholder.modules.RemoteTicketsAndBenefitsDataSource
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.utils.filterNullValues
import com.bradara.feature.eventcompanion.api.models.ECNetworkResponseWrapper
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.model.TicketsAndBenefits
import com.bradara.feature.alviro.api.IPassCreatorApi
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.ticketing.data.TicketingPreferences
import java.util.Calendar
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Held as a singleton, so the in-flight fetch and the initialized flag below are shared by every
 * caller in the process.
 */
@Singleton
class TicketsAndBenefitsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    val localDataSource: LocalTicketsAndBenefitsDataSource,
    private val remoteDataSource: RemoteTicketsAndBenefitsDataSource,
    private val settingsHelper: SettingsHelperV2,
    private val eventCompanionPreferences: EventCompanionPreferences,
    private val ticketingPreferences: TicketingPreferences,
    private val passCreatorApi: IPassCreatorApi,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Set only after the first initialize has run its forced fetch; from then on initialize skips
     * that fetch.
     */
    private var initialized: Boolean = false

    /**
     * The last fetch started. While it is active, further calls await it instead of starting
     * another; once it completes, the next call starts a new one.
     */
    private var ticketsFetchJob: Deferred<ECNetworkResponseWrapper<Map<String, TicketsAndBenefits>>>? =
        null

    /**
     * Competition ids with no active season are dropped before any call, so they are absent from
     * the result and do not count as errors.
     */
    private suspend fun fetchTicketsAndBenefits(
        competitionIds: List<String>,
        humanToken: String
    ): ECNetworkResponseWrapper<Map<String, TicketsAndBenefits>> {
        return try {
            val remoteTicketsList = competitionIds.mapNotNull {
                SeasonProvider.getActiveSeason(context, it)
            }.associate { season ->
                // call for events & benefits; a failing competition maps to null
                try {
                    // Catching here keeps one competition's failure from aborting the calls for
                    // the others; the null marks this competition to be rebuilt from the cache
                    // below.
                    season.competitionId to remoteDataSource.getUserTickets(
                        season.competitionId,
                        season.seasonYear,
                        humanToken
                    )
                } catch (exception: Exception) {
                    season.competitionId to null
                }
            }

            // Example: for ids A, B and C, where C has no active season and B's call throws, the
            // map is {A: data, B: null}. Only A is written locally. The result holds A's remote
            // data with its tickets taken from the cache, and B built entirely from the cache. The
            // error flag is true because B is null.
            val validTicketsList = remoteTicketsList.filterNullValues()
            if (validTicketsList.isNotEmpty()) {
                // When every call failed, this method leaves the cache untouched.
                localDataSource.updateTicketsAndBenefits(validTicketsList)
            }

            // Tickets are always read back from the local cache after the update. Competitions
            // that failed are rebuilt from the local cache, and the wrapper reports an error when
            // any competition failed.
            ECNetworkResponseWrapper(
                remoteTicketsList.toMutableMap().mapValues { (competitionId, tickets) ->
                    tickets?.copy(
                        tickets = localDataSource.ticketsByCompetition[competitionId] ?: emptyList()
                    ) ?: TicketsAndBenefits(
                        localDataSource.ticketsByCompetition[competitionId] ?: emptyList(),
                        localDataSource.ticketIdsByCompetition[competitionId] ?: emptyList(),
                        localDataSource.benefitsByCompetition[competitionId] ?: emptyList(),
                        localDataSource.categoriesByCompetition[competitionId] ?: emptyList(),
                        localDataSource.ordersByCompetition[competitionId] ?: emptyList(),
                        localDataSource.titlesByCompetition.get(competitionId),
                        localDataSource.descriptionsByCompetition.get(competitionId),
                        localDataSource.isAlviRoActive,
                        localDataSource.isAlviRoExpired,
                    )
                },
                remoteTicketsList.values.any { it == null }
            )
        } catch (exception: Exception) {
            Timber.tag("UMA-11469")
            Timber.e(exception, "Error while fetching tickets")
            // Reached when something outside the per-competition try fails, such as the season
            // lookup or the local update. Every requested competition, including those without an
            // active season, is then answered from the cache with the error flag set.
            ECNetworkResponseWrapper(competitionIds.associateWith {
                TicketsAndBenefits(
                    localDataSource.ticketsByCompetition[it] ?: emptyList(),
                    localDataSource.ticketIdsByCompetition[it] ?: emptyList(),
                    localDataSource.benefitsByCompetition[it] ?: emptyList(),
                    localDataSource.categoriesByCompetition[it] ?: emptyList(),
                    localDataSource.ordersByCompetition[it] ?: emptyList(),
                    localDataSource.titlesByCompetition.get(it),
                    localDataSource.descriptionsByCompetition.get(it),
                    localDataSource.isAlviRoActive,
                    localDataSource.isAlviRoExpired,
                )
            }, true)
        }
    }

    /**
     * Uses the cache when it is fresh and the shared fetch otherwise. It flattens the tickets of
     * all competitions and returns the one with the earliest match date among those still
     * relevant, or null when none qualify.
     */
    suspend fun closestTickets(humanToken: String): EventCompanionTicket? {
        return getTicketsForAllEcCompetitions(humanToken)
            .data
            .values
            .flatten()
            .filter {
                // 50,400,000 ms is 14 × 3,600,000 ms, so a match dated 20:00 and marked finished
                // stays until 10:00 the next day. Any status not listed falls to false and is
                // dropped.
                when(it.ticket.match.status) {
                    MatchStatusModel.UPCOMING,
                    MatchStatusModel.LIVE,
                    MatchStatusModel.POSTPONED,
                    MatchStatusModel.SUSPENDED,
                    MatchStatusModel.UNKNOWN -> true

                    // finished matches stay for 14 hours after their date
                    MatchStatusModel.FINISHED -> it.ticket.match.matchDate.time + 50_400_000L > Calendar.getInstance().time.time
                    else -> false
                }
            }.minByOrNull { it.ticket.match.matchDate }
    }

    /**
     * Once the cache has expired, this waits on the shared fetch and reads deniedBenefits for the
     * competition; a fresh cache is read directly from its local map. A competition missing from
     * either source gives an empty list.
     */
    suspend fun getDeniedBenefits(
        competitionId: String,
        humanToken: String,
    ): List<String> {
        return if (localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).data[competitionId]?.deniedBenefits
                ?: emptyList()
        else localDataSource.ordersByCompetition[competitionId] ?: emptyList()
    }

    /**
     * Same cache-or-fetch choice as getDeniedBenefits, reading extraBenefits after a fetch;
     * missing entries give an empty list.
     */
    suspend fun getExtraBenefits(
        competitionId: String,
        humanToken: String,
    ): List<String> {
        return if (localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).data[competitionId]?.extraBenefits
                ?: emptyList()
        else localDataSource.benefitsByCompetition[competitionId] ?: emptyList()
    }

    suspend fun getGoolgeWalletPassURL(humanToken: String): String? {
        val response = passCreatorApi.getGoogleWalletPass(humanToken)
        // A URL is returned only for a ServerError whose code is 302, taken from the "location"
        // header. Success or any other code yields null.
        return (response as? NetworkResponse.ServerError<*, *>)?.let { error ->
            error.response?.headers()?.let { headers ->
                when (error.code) {
                    // The else returns null from the whole function. A ServerError with no
                    // response or no headers also ends in null.
                    302 -> headers["location"]
                    else -> return null
                }
            }
        }
    }

    /**
     * Same cache-or-fetch choice as getDeniedBenefits, reading pendingBenefits after a fetch.
     */
    suspend fun getPendingBenefits(
        competitionId: String,
        humanToken: String,
    ): List<String> {
        return if (localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).data[competitionId]?.pendingBenefits
                ?: emptyList()
        else localDataSource.categoriesByCompetition[competitionId] ?: emptyList()
    }

    /**
     * Same cache-or-fetch choice, but a missing competition gives null rather than an empty value.
     */
    suspend fun getQrPayload(
        competitionId: String,
        humanToken: String,
    ): String? {
        return if (localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).data[competitionId]?.qrPayload
        else localDataSource.titlesByCompetition[competitionId]
    }

    /**
     * Collects, across every stored ticket of every competition, the ids that getSpectatorIds
     * returns for the given uuid. It keeps the first occurrence of each id in iteration order, and
     * a null uuid gives an empty list.
     */
    fun getTicketCompetitionIds(uuid: String?): List<String> {
        return uuid?.run {
            localDataSource.ticketsByCompetition.values
                .asSequence()
                .flatten()
                .map { it.getSpectatorIds(uuid) }
                .filter { it.isNotEmpty() }
                .flatten()
                .distinctBy { it }
                .toList()
        } ?: emptyList()
    }

    /**
     * The spectator tags of the user's stored tickets for the competition, without duplicates; none
     * without tickets. Content that carries tags is shown only to users holding one of them.
     */
    fun getRegistrationSpectatorTagKeysForCompetition(competitionId: String): List<String> =
        localDataSource.ticketsByCompetition[competitionId].orEmpty().flatMap { it.ticket.tags }.distinct()

    /**
     * The user's stored tickets for the competition; none for a null competition or without tickets.
     */
    fun getUserTickets(competitionId: String?): List<EventCompanionTicket> =
        competitionId?.let { localDataSource.ticketsByCompetition[it] }.orEmpty()

    /**
     * Adds the spectator tags that an event companion link carries to those kept from earlier
     * links, in the set that PersistenceUserTagsDataSoure.getExtraUserTags reads.
     */
    fun saveUserTagsFromDeepLink(tags: List<String>) {
        // The set returned by getStringSet must not be modified in place, so the union below is
        // built as a new set. Tags that are already saved collapse into a single entry.
        val preferences = localDataSource.userTagsPrefs.preferences
        val saved = preferences.getStringSet("EXTRA_USER_TAGS_FROM_LINKS", setOf()).orEmpty()
        // apply writes to disk asynchronously, but the in-memory preferences show the new set at
        // once.
        preferences.edit().putStringSet("EXTRA_USER_TAGS_FROM_LINKS", saved + tags).apply()
    }

    /**
     * The competition ids and the token are read on every call. While a fetch is active, though, a
     * caller gets that fetch's result even if its own ids or token differ. The !! holds because
     * the job is either still active or was just assigned.
     */
    suspend fun getTicketsAndBenefitsForAllEcCompetitions(humanToken: String): ECNetworkResponseWrapper<Map<String, TicketsAndBenefits>> {
        val competitionIds: List<String> = settingsHelper.getAllowedCompetitionIds()

        if (ticketsFetchJob?.isActive != true) {
            ticketsFetchJob = coroutineScope.async {
                fetchTicketsAndBenefits(competitionIds, humanToken)
            }
        }
        return ticketsFetchJob!!.await()
    }

    suspend fun getTicketsForAllEcCompetitions(
        humanToken: String,
        forceRemoteCall: Boolean = false
    ): ECNetworkResponseWrapper<Map<String, List<EventCompanionTicket>>> {
        // The remote path keeps competitions with empty ticket lists and passes the fetch's error
        // flag through. The cached path drops empty lists and never reports an error.
        return if (forceRemoteCall || localDataSource.isCacheExpired()) {
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).run {
                ECNetworkResponseWrapper(
                    data.mapValues { (_, ticketsAndBenefits) -> ticketsAndBenefits.tickets },
                    isError
                )
            }
        } else {
            ECNetworkResponseWrapper(
                localDataSource.ticketsByCompetition
                    .toMutableMap()
                    .filterValues { it.isNotEmpty() },
                false
            )
        }
    }

    /**
     * Same cache-or-fetch choice as getDeniedBenefits, reading userBenefits after a fetch.
     */
    suspend fun getUserBenefits(competitionId: String, humanToken: String): List<String> {
        return if (localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).data[competitionId]?.userBenefits
                ?: emptyList()
        else localDataSource.ticketIdsByCompetition[competitionId] ?: emptyList()
    }

    /**
     * Same cache-or-fetch choice, giving null for a missing competition.
     */
    suspend fun getWalletUrl(competitionId: String, humanToken: String): String? {
        return if (localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).data[competitionId]?.walletUrl
        else localDataSource.descriptionsByCompetition[competitionId]
    }

    /**
     * The first call seeds fake tickets before the forced fetch. That fetch's result is discarded
     * here, and its effect is the local update made inside the fetch. Later calls reseed fake
     * tickets only when forceRemoteFakes is true.
     */
    suspend fun initialize(humanToken: String, forceRemoteFakes: Boolean = false) {
        if (initialized) {
            if (forceRemoteFakes) initializeFakeTickets()
            return
        }
        initializeFakeTickets()
        getTicketsForAllEcCompetitions(humanToken, true)
        initialized = true
    }

    private suspend fun initializeFakeTickets() {
        val fakeTickets = ticketingPreferences.fakeTickets.run {
            remoteDataSource.createFakeTickets(this)
        }
        // Fake tickets whose ticketId already appears in any competition are skipped. The rest are
        // appended to their competition's list directly in the local source's map.
        localDataSource.ticketsByCompetition.let { tickets ->
            val uniqueFakeTickets = fakeTickets.filterNot { fakeTicket ->
                tickets.values
                    .flatten()
                    .any { it.ticket.ticketId == fakeTicket.ticket.ticketId }
            }
            uniqueFakeTickets.forEach { uniqueFakeTicket ->
                val competitionId = uniqueFakeTicket.ticket.competitionId
                tickets[competitionId] =
                    (tickets[competitionId] ?: emptyList()) + uniqueFakeTicket
            }
            // Analytics, push channels and companion tags are then refreshed from the updated map,
            // so they include the added fake tickets.
            localDataSource.run {
                spectatorAnalytics.trackTicketHolderProperties(tickets)
                pushChannels.updatePushChannelList()
                userTagsPrefs.updateCompanionTags(tickets)
            }
        }
    }

    /**
     * With an expired cache, a competition missing from the fetched data or a null flag gives
     * false. With a fresh cache it reads a single local flag that does not depend on
     * competitionId.
     */
    suspend fun isBanned(
        competitionId: String,
        humanToken: String,
    ): Boolean {
        return if (localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).data[competitionId]?.isBanned == true
        else localDataSource.isAlviRoExpired
    }

    /**
     * Same rule as isBanned: false for a missing or null fetched value, and otherwise a local flag
     * that does not depend on competitionId.
     */
    suspend fun isTicketHolder(
        competitionId: String,
        humanToken: String,
    ): Boolean {
        return if (localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(humanToken).data[competitionId]?.isTicketHolder == true
        else localDataSource.isAlviRoActive
    }

    suspend fun sendAlviRoCreation(
        competitionId: String,
        humanToken: String,
    ) {
        val alviRoV2 = settingsHelper.getContent(CoreContent.Type.FAN_PASS_V2, competitionId)
        val alviRoV2Enabled = alviRoV2?.enabled == true
        // Runs only when the competition is not city-preferred and its FAN_PASS_V2 content is
        // enabled. A missing season year is passed through as null.
        if (eventCompanionPreferences.isCityPreferred(competitionId).not() && alviRoV2Enabled) {
            try {
                val activeSeason =
                    SeasonProvider.getActiveSeason(context, competitionId)?.seasonYear
                val response =
                    remoteDataSource.sendAlviRoCreation(competitionId, activeSeason, humanToken)
                // Only a successful response removes the stored cities for the competition. Any
                // other response leaves them, and exceptions are logged at debug level and not
                // rethrown.
                if (response.isSuccessful) {
                    eventCompanionPreferences.removeCities(competitionId)
                }
            } catch (exception: Exception) {
                Timber.d(exception)
            }
        }
    }
}
