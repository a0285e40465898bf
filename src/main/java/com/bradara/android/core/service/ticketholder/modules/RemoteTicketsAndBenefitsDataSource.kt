/*
 * Loads a signed-in user's event companion tickets and benefit lists from the ticket holder
 * service. Each ticket is joined with its loaded match, the competition's tag definitions and the
 * remote-settings city whose id equals the stadium key. The data source can also build debug
 * tickets from stored preferences and send a fan pass creation request. Both ticket paths use the
 * same match, tag and city lookups, and tickets whose match or city cannot be found are left out
 * instead of failing the call. The remote path also fills benefitsById, so that map holds data
 * only after getUserTickets has succeeded.
 */
package com.bradara.android.core.service.ticketholder.modules

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.ticket.TicketHolderServiceApi
import com.bradara.android.core.api.ticket.model.FakeTicket
import com.bradara.android.core.api.ticket.model.AlviRoCreationBody
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.tags.TagsRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.network.misc.retryIO
import com.bradara.feature.core.preferences.data.model.PreferencesTicketData
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.model.CompleteTicket
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.model.TicketsAndBenefits
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.idp.auth.IdpAuth

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import com.bradara.feature.alviro.api.models.Benefit

import retrofit2.Response

import timber.log.Timber

@Singleton
class RemoteTicketsAndBenefitsDataSource @Inject constructor(
    private val api: TicketHolderServiceApi,
    private val matchWrapperRepository: MatchWrapperRepository,
    private val settingsHelper: SettingsHelperV2,
    private val tagsRepository: TagsRepository,
    private val rsRepository: RSRepository,
    private val loginManagerProvider: LoginManagerProvider,
) : TicketDataSource {

    /**
     * Added to the coroutine context of getUserTickets together with Dispatchers.IO.
     */
    private val exceptionHandler = RemoteTicketsExceptionHandler()

    /** The last answer's benefits by id, for the fan pass screens (AlviRoConfig); the results carry ids only. */
    val benefitsById: MutableMap<String, Benefit> = ConcurrentHashMap()

    // Builds debug tickets from locally stored ticket data.
    suspend fun createFakeTickets(fakeTickets: Set<PreferencesTicketData>): List<EventCompanionTicket> {
        val tickets: MutableList<EventCompanionTicket> = mutableListOf()

        // The ticket id joins the match id and the spectator tags with a dash, so the same match
        // with different tags gives distinct tickets.
        val fakeTicketsList = fakeTickets.map {
            FakeTicket(
                id = it.matchId + "-" + it.spectatorTags,
                matchId = it.matchId,
                spectatorsTags = it.spectatorTags,
            )
        }

        // Each match is loaded once, with its highlights.
        val matches = fakeTickets.map { it.matchId }.distinct().mapNotNull {
            // Matches that fail to load are dropped by mapNotNull, so their fake tickets are
            // skipped later.
            matchWrapperRepository.loadMatchById(it)
        }

        // Tag definitions and cities are fetched once per competition, not once per ticket, so two
        // tickets in one competition share a single request of each kind.
        val uniqueCompetitionIds = matches.map { it.matchData.competitionId }.distinct()

        val tagsDefinitions = uniqueCompetitionIds.associateWith { id ->
            loadTagsDefinitions(id)
        }

        val cities = uniqueCompetitionIds.associateWith { id ->
            rsRepository.getEventCompanionCities(id)
        }

        for (fakeTicket in fakeTicketsList) {
            val match = matches.firstOrNull { match ->
                match.matchData.id == fakeTicket.matchId
            }
            // Only definitions whose key is among this ticket's spectator tags are kept; an
            // unknown competition gives an empty list.
            val tags = tagsDefinitions[match?.matchData?.competitionId]?.filter {
                it.key in fakeTicket.spectatorsTags
            }.orEmpty()

            if (match != null) {
                // The stadium's key is its city's id.
                val city = cities[match.matchData.competitionId]?.firstOrNull {
                    it.id == match.matchData.stadium?.key
                }
                // A ticket whose stadium is missing or whose stadium key matches no city is
                // dropped without error.
                city?.let {
                    tickets.add(
                        EventCompanionTicket(
                            city = it,
                            ticket = CompleteTicket(
                                competitionId = match.matchData.competitionId,
                                ticketId = fakeTicket.id,
                                match = match,
                                tagDefinitions = tags,
                                tags = fakeTicket.spectatorsTags,
                            ),
                            isFake = true,
                        ),
                    )
                }
            }
        }
        return tickets
    }

    /**
     * Returns null when the user is signed out or the event companion content is off, throws
     * IOException on any non-success response, and otherwise returns a TicketsAndBenefits built
     * from the response body.
     */
    override suspend fun getUserTickets(
        competitionId: String,
        seasonYear: String,
        humanToken: String,
    ) = withContext(Dispatchers.IO + exceptionHandler) {
        // Remote settings are read before the login check, so this lookup happens even for
        // signed-out users.
        val contentRs = rsRepository.getContent2(
            CoreContent.Type.EVENT_COMPANION_V4,
            competitionId,
        )
        val isEventCompanionEnabled = contentRs?.enabled == true

        if (!loginManagerProvider.isLoggedIn()) {
            Timber.d("User not loggedIn, skipped ticket service request")
            return@withContext null
        }
        if (!isEventCompanionEnabled) {
            Timber.d("EC not enabled, skipped ticket service request")
            return@withContext null
        }

        val eventCompanionTickets: MutableList<EventCompanionTicket> = mutableListOf()

        // The bearer header uses the IdP id token; no host city is asked for, so the tickets
        // of every city come back.
        val accessToken2 = IdpAuth.getIdToken().getOrNull()

        val userTicketResponse = api.fetchTickets(
            authorizationToken = "Bearer $accessToken2",
            contentType = "application/json",
            competitionId = competitionId,
            seasonYear = seasonYear,
            hostCityId = null,
        )
        // A failed response is not turned into an empty result; the exception leaves withContext
        // and reaches the caller.
        if (userTicketResponse !is NetworkResponse.Success) {
            throw IOException("Error loading tickets")
        }

        val ticketUserData = userTicketResponse.body

        // Optional benefit lists become empty lists, so the result never carries null lists; the
        // benefits are kept by id.
        val defaultBenefits = ticketUserData.userBenefits.map { it.id }
        val extraBenefits = ticketUserData.extraBenefits.orEmpty().map { it.id }
        val pendingBenefits = ticketUserData.pendingBenefits.orEmpty().map { it.id }
        // Besides the id lists, every benefit object is written into benefitsById below. An id
        // found in several lists keeps the object from the last list in the order user, extra,
        // pending, denied, and ids that this response lacks are left in the map.
        val deniedBenefits = ticketUserData.deniedBenefits.orEmpty().map { it.id }
        (ticketUserData.userBenefits + ticketUserData.extraBenefits.orEmpty() +
            ticketUserData.pendingBenefits.orEmpty() + ticketUserData.deniedBenefits.orEmpty())
            .associateByTo(benefitsById) { it.id }

        val apiTickets = ticketUserData.owned
        val tagsDefinitions = loadTagsDefinitions(competitionId)

        val matches = if (apiTickets.isEmpty()) {
            emptyList()
        } else {
            // Each distinct match is loaded once; matches that fail to load are dropped, and their
            // tickets are skipped below.
            apiTickets.map { it.matchId }.distinct().mapNotNull { matchWrapperRepository.loadMatchById(it) }
        }

        val completeTickets: MutableList<CompleteTicket> = mutableListOf()

        for ((index, ticket) in apiTickets.withIndex()) {
            val match = matches.firstOrNull { match ->
                match.matchData.id == ticket.matchId
            }
            if (match != null) {
                // Null spectator tags match no definition, so such a ticket gets no definitions
                // and an empty tag list.
                val completeTagsDefinition = tagsDefinitions.filter {
                    it.key in (ticket.spectatorsTags ?: emptyList())
                }
                completeTickets.add(
                    CompleteTicket(
                        competitionId = competitionId,
                        ticketId = ticket.id,
                        match = match,
                        tagDefinitions = completeTagsDefinition,
                        tags = ticket.spectatorsTags.orEmpty(),
                    ),
                )
            }

            // Cities are attached only after the last ticket has become a CompleteTicket. For
            // example, three owned tickets with two loaded matches are all converted together when
            // the index reaches 2. With no owned tickets the loop never runs and the ticket list
            // stays empty.
            if (index == apiTickets.lastIndex) {
                for (ct in completeTickets) {
                    // The city list is requested again for every complete ticket, and a ticket
                    // whose stadium key matches no city is left out.
                    val cities = rsRepository.getEventCompanionCities(competitionId)
                    val city = cities.firstOrNull {
                        it.id == ct.match.matchData.stadium?.key
                    }
                    city?.let {
                        val ecTicket = EventCompanionTicket(
                            city = it,
                            ticket = ct,
                            isFake = false,
                        )
                        eventCompanionTickets.add(ecTicket)
                    }
                }
            }
        }
        // The benefit lists are returned even when no ticket survives; a missing banned flag
        // counts as not banned.
        TicketsAndBenefits(
            tickets = eventCompanionTickets,
            userBenefits = defaultBenefits,
            extraBenefits = extraBenefits,
            pendingBenefits = pendingBenefits,
            deniedBenefits = deniedBenefits,
            qrPayload = ticketUserData.qrPayload,
            walletUrl = ticketUserData.androidUri,
            isTicketHolder = ticketUserData.isTicketHolder,
            isBanned = ticketUserData.isBanned ?: false,
        )
    }

    /**
     * Definitions come from the URL in the EVENT_COMPANION_V4 settings content and are loaded in
     * English. Missing content or a missing URL gives an empty list, so tickets simply get no
     * definitions.
     */
    private suspend fun loadTagsDefinitions(competitionId: String): List<TagDefinition> {
        val content = settingsHelper.getContent(CoreContent.Type.EVENT_COMPANION_V4, competitionId)
        return content?.tagDefinitionsUrl?.let {
            tagsRepository.loadTagsDefinition(it, "EN", competitionId)
        } ?: emptyList()
    }

    // Sent only when the user prefers no city (TicketsAndBenefitsRepository), so no host city.
    suspend fun sendAlviRoCreation(
        competitionId: String,
        seasonYear: String?,
        humanToken: String,
    ): Response<Void> {
        // The token is read once before retrying, so every attempt sends the same bearer header.
        val idToken2 = IdpAuth.getIdToken().getOrNull()
        return retryIO(
            times = RETRY_TIMES,
            initialDelay = RETRY_INITIAL_DELAY,
            maxDelay = RETRY_MAX_DELAY,
            factor = RETRY_FACTOR,
        ) {
            // The third body argument is always null here.
            api.createAlviRo(
                authorizationToken = "Bearer $idToken2",
                contentType = "application/json",
                body = AlviRoCreationBody(competitionId, seasonYear, null),
            )
        }
    }

    companion object {
        /**
         * Passed to retryIO as the attempt count, first delay, delay cap and growth factor.
         */
        private const val RETRY_TIMES = 3
        private const val RETRY_INITIAL_DELAY = 100L
        private const val RETRY_MAX_DELAY = 1000L
        private const val RETRY_FACTOR = 2.0
    }
}
