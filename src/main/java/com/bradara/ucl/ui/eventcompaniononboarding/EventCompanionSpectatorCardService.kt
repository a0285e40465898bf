package com.bradara.ucl.ui.eventcompaniononboarding

import android.content.Context
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.android.core.rest.repository.LocationRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.model.EventCompanionSpectatorCard
import com.bradara.feature.eventcompanion.model.NoCard
import com.bradara.feature.eventcompanion.model.SpectatorCard
import com.bradara.feature.eventcompanion.model.TargetedMessageCard
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.idp.auth.IdpAuth
import com.haroldadmin.cnradapter.NetworkResponse
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
class EventCompanionSpectatorCardService @Inject constructor(
    @ApplicationContext context: Context,
    private val eventCompanionPreferences: EventCompanionPreferences,
    private val settingsHelper: SettingsHelperV2,
    private val activeCityService: EventCompanionActiveCityService,
    private val locationRepository: LocationRepository,
    private val ecLanguageService: ECLanguageService,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val eidosRepository: EidosRepository,
    private val earliersFinalProvider: Lazy<EventCompanionEarliersFinal>,
    private val competitionSwitcher: CompetitionSwitcher,
    private val ecPreferences: IECPreferences
) : IEventCompanionSpectatorCardService {

    private val dismissedIds = mutableSetOf<String>()

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun getSpectatorCard(): EventCompanionSpectatorCard = runBlocking(Dispatchers.IO) {
        val selectedCity = activeCityService.activeCity
        val competitionId = getCompetitionIdForSpectatorCard(selectedCity)
            ?: return@runBlocking NoCard
        val ecContent =
            settingsHelper.getContent(CoreContent.Type.EVENT_COMPANION_V4, competitionId)
        // Null content counts as disabled. Both the feature and its onboarding must be switched on
        // for this competition.
        if (ecContent?.enabled != true) return@runBlocking NoCard
        if (ecContent?.onboarding?.enabled != true) return@runBlocking NoCard

        val ecFullOnboardingOK = isEventCompanionOnboardingDone(competitionId)
        // Tickets for every event-companion competition are fetched and then narrowed to real
        // tickets for the resolved competition. Without a signed-in user there are none.
        val playerHasTicket = IdpAuth.getIdToken().getOrNull()?.let { humanToken ->
            ticketsAndBenefitsRepository
                .getTicketsForAllEcCompetitions(humanToken, true)
                .data.values
                .flatten()
                .any { it.ticket.competitionId == competitionId && !it.isFake }
        } ?: false
        // A real ticket or finished onboarding leads only to the spectator card. If no active city
        // has this competition, the result is NoCard, not the targeted message.
        if (playerHasTicket || ecFullOnboardingOK) {
            val activeCity =
                activeCityService.getActiveCities().firstOrNull { it.competitionId == competitionId }
            return@runBlocking spectatorCardWithUpdates(
                activeCity,
                competitionId,
                playerHasTicket
            )
                ?: NoCard
        }

        val isCardEnabledForCompetition = ecContent.isTargetedMessageEnabled == true
        // The targeted message stops once the stored post count for this competition reaches 2, or
        // after a dismissal in this process. dismissedIds lives only in memory, so dismissals are
        // forgotten on restart.
        val isTargetedCardActive = !(eventCompanionPreferences.getPostCount(competitionId) >= 2 || dismissedIds.contains(competitionId))
        if (!isCardEnabledForCompetition || !isTargetedCardActive) return@runBlocking NoCard
        targetedMessageCard(competitionId)
    }

    override fun activateCard(competitionId: String) {
        // Hides the targeted message for this competition until the process ends, and clears the
        // city stored for it.
        dismissedIds.add(competitionId)
        eventCompanionPreferences.clearCity(competitionId)
    }

    override fun removeCard() {
        // Recomputes the active city from the current time.
        activeCityService.refreshActiveCity(Calendar.getInstance().time)
    }

    /**
     * Resolution order. With more than one allowed competition: the closest ticket's competition,
     * then the city's competition (only if the active-city service knows exactly one competition),
     * then the earliest final, then the first allowed id. With a single allowed competition, a
     * ticket or earliest final counts only when it matches the switcher's selected competition.
     * Null means no card.
     */
    private suspend fun getCompetitionIdForSpectatorCard(city: EventCompanionCity?): String? {
        val competitionIds = settingsHelper.getAllowedCompetitionIds()
        val activeId = competitionSwitcher.selectedCompetition.competitionId
        // The closest ticket is the signed-in user's; without a user there is none.
        val ticketsCompetitionId = IdpAuth.getIdToken().getOrNull()
            ?.let { ticketsAndBenefitsRepository.closestTickets(it) }?.ticket?.competitionId
        val earliestWithFinalsId =
            earliersFinalProvider.get().getCompetitionIdForEarliestFinal()

        val allowedCompetitionId = city?.competitionId

        return if (competitionIds.size > 1) {
            if (ticketsCompetitionId != null) {
                ticketsCompetitionId
            } else {
                if (allowedCompetitionId == null || activeCityService.getCompetitionIds().size != 1) {
                    if (earliestWithFinalsId != null) {
                        earliestWithFinalsId
                    } else {
                        settingsHelper.getAllowedCompetitionIds().firstOrNull()
                    }
                } else {
                    allowedCompetitionId
                }
            }
        } else {
            val competitionId =
                activeCityService.getCompetitionIds().firstOrNull { it == activeId }
            if (ticketsCompetitionId != null && ticketsCompetitionId == activeId) {
                ticketsCompetitionId
            } else if (competitionId == null) {
                if (earliestWithFinalsId != null && earliestWithFinalsId == activeId) {
                    earliestWithFinalsId
                } else {
                    settingsHelper.getAllowedCompetitionIds().firstOrNull()
                }
            } else {
                competitionId
            }
        }
    }

    private suspend fun spectatorCardWithUpdates(
        city: EventCompanionCity?,
        competitionId: String?,
        flag: Boolean
    ): SpectatorCard? {
        city ?: return null

        // An explicit competition id takes precedence over the city's own id for the locale and
        // onboarding lookups.
        val countComponentId = competitionId ?: city.competitionId

        val unreadCount = withContext(Dispatchers.IO) {
            // Any failure in the locale lookup or the blog requests is reported as 0 unread posts
            // instead of failing the card.
            runCatching {
            val selriTiaTag = city.selritiaTagName
            val language = ecLanguageService.getLocaleForCompetition(countComponentId).language
                val selriTiaId =
                    eidosRepository.remoteDataSource.loadSelriTiaForTag(selriTiaTag, language)?.id

                // A tag that resolves to no live blog id means there is nothing to count.
                if (selriTiaId.isNullOrEmpty()) {
                    0
                } else {
                    // The first page of posts (no "from" post id) carries the blog's total.
                    (eidosRepository.remoteDataSource.api.getSelriTiaPosts(selriTiaId, null, 20)
                        as? NetworkResponse.Success)?.body
                        ?.let {
                            val citySelected = eventCompanionPreferences.getCityAndPostCount(city.id)
                            // Unread is the blog's total minus the count stored for this city. For
                            // example, 12 posts with 9 stored gives 3. With nothing stored, every
                            // post counts as unread.
                            it.totalPosts - (citySelected?.postsCount ?: 0)
                        } ?: 0
                }
        }.getOrDefault(0)
        }

        val ecOnboarded =
            isEventCompanionOnboardingDone(countComponentId)

        return SpectatorCard(
            city = city,
            numberOfUnreadPosts = unreadCount,
            ecmId = competitionId,
            isOnboarded = ecOnboarded,
            hasTicket = flag
        )
    }

    private suspend fun targetedMessageCard(competitionId: String): EventCompanionSpectatorCard {
        // Only the first emission of the flow is used. A null location, or one matching neither
        // region set, yields NoCard.
        return locationRepository.getCompetitionIdsForLocation(
            competitionId,
            settingsHelper.getTargetedMessageFinalistRegions(),
            settingsHelper.getTargetedMessageHostRegions()
        ).map {
            if(it != null) {
                // Host regions are checked before finalist regions, so a location matching both
                // gets the host variant.
                val hostCompetitionId = locationRepository.findCompetitionIdForLocation(it, settingsHelper.getTargetedMessageHostRegions())
                when {
                    hostCompetitionId != null -> {
                        TargetedMessageModel(
                            trackingName = "Targeted message - Potential locals",
                            competitionId = hostCompetitionId,
                            title = ecLanguageService.resolveTranslation(hostCompetitionId, ECStrings.TARGETED_MESSAGE_HOST_TITLE),
                            content = ecLanguageService.resolveTranslation(hostCompetitionId, ECStrings.TARGETED_MESSAGE_HOST_DESCRIPTION),
                            continueButton = ecLanguageService.resolveTranslation(hostCompetitionId, ECStrings.TARGETED_MESSAGE_HOST_CONTINUE_BUTTON),
                            disclaimerText = ecLanguageService.translateIfNoConflict(
                                hostCompetitionId,
                                ECStrings.DISCLAIMER_TEXT
                            )
                        )
                    }

                    else -> {
                        val finalistCompetitionId = locationRepository.findCompetitionIdForLocation(it, settingsHelper.getTargetedMessageFinalistRegions())
                        when {
                            finalistCompetitionId != null -> {
                                TargetedMessageModel(
                                    trackingName = "Targeted message - Potential traveling finalist",
                                    competitionId = finalistCompetitionId,
                                    title = ecLanguageService.resolveTranslation(finalistCompetitionId, ECStrings.TARGETED_MESSAGE_FINALIST_TITLE),
                                    content = ecLanguageService.resolveTranslation(finalistCompetitionId, ECStrings.TARGETED_MESSAGE_FINALIST_DESCRIPTION),
                                    continueButton = ecLanguageService.resolveTranslation(finalistCompetitionId, ECStrings.TARGETED_MESSAGE_FINALIST_CONTINUE_BUTTON),
                                    disclaimerText = ecLanguageService.translateIfNoConflict(
                                        finalistCompetitionId,
                                        ECStrings.DISCLAIMER_TEXT
                                    )
                                )
                            }
                            else -> {
                                null
                            }
                        }
                    }
                }
            } else {
                null
            }
        }.firstOrNull()?.let {
            TargetedMessageCard(it)
        } ?: NoCard
    }

    /**
     * A null competition id is treated as not onboarded.
     */
    suspend fun isEventCompanionOnboardingDone(competitionId: String?): Boolean {
        return if(competitionId != null) {
            ecPreferences.getPreferencesForSeason(competitionId)
        } else {
            false
        }
    }

    private companion object
}
