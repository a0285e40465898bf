package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.oboarding.toTicketsScreenTranslations
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// ─────────────────────────────────────────────────────────────────────────────
// COROUTINE BODY — continueWithTickets(tickets: List<Ticket>)
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Suspends for 3 seconds, sends the fan-pass creation to the repository, maps the ticket
 * list, stores it in onboarding state, and navigates to the tickets subscreen.
 *
 * @param tickets The user's ticket list as returned by [TicketsAndBenefitsRepository].
 */
internal suspend fun EventCompanionOnboardingViewModel.continueWithTickets(tickets: List<Ticket>) {
    // A fixed 3000 ms pause comes before the fan-pass creation request.
    delay(3000L)

    // Sent before the tickets are mapped, so an exception here stops the flow before any state or
    // screen change.
    ticketsAndBenefitsRepository.sendAlviRoCreation(
        competitionId = competitionId,
        cityId = activeCityService.activeCity?.id,
    )

    val mappedTickets = eventCompanionMapper.mapTickets(mdpContracts = tickets, isExpired = false)
    // officialTickets is set before the screen change that shows the same mapped list.
    onboardingState.update { it.copy(officialTickets = mappedTickets) }

    // A missing given name becomes an empty string.
    val fanName = IdpHelper.getFanGivenName().orEmpty()

    changeToScreen(
        screen = ECOSubScreen.TicketsScreen(
            fanName = fanName,
            tickets = mappedTickets,
            onBack = { onBackClick() },
            onCookiePolicyClick = { onOptionClick(PropertyType.COOKIE_POLICY) },
            onTicketItemClick = { ticket -> onTicketItemClick(ticket) },
            translations = toTicketsScreenTranslations(
                languageService = languageService,
                competitionId = competitionId,
                ticketItems = mappedTickets,
            ),
        )
    )
}
