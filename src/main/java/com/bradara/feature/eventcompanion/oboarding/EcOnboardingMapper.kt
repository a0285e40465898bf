/*
 * Builds the texts for the onboarding tickets screen of one competition. Each fixed text is looked
 * up through ECLanguageService by competition id and key. A ticket-count label is formatted once
 * for each distinct real ticket count found across the matches of all given places.
 */
package com.bradara.feature.eventcompanion.oboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings

/**
 * With an empty ticketItems list, ticketsCountLabels is an empty map, and all other texts are
 * still resolved.
 */
fun toTicketsScreenTranslations(
    languageService: ECLanguageService,
    competitionId: String,
    ticketItems: List<ECOPlace>,
): TicketsScreenTranslations =
    TicketsScreenTranslations(
        collapsedTitle = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_INLINE_TITLE),
        welcomeUserTitle = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_WELCOME_USER_TITLE),
        ticketsTitle = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_TICKETS_TITLE),
        ourFaqsTitle = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_OUR_FAQS_TITLE),
        ourFaqsLink = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_OUR_FAQS_LINK),
        continueButton = languageService.resolveTranslation(competitionId, ECStrings.CONTINUE_BUTTON),
        useAnotherAccountButton = languageService.resolveTranslation(competitionId, ECStrings.USE_ANOTHER_ACCOUNT_BUTTON),
        ticketsCountLabels =
            ticketItems
                .flatMap { it.matches.map { it.realTicketsCount } }
                .distinct()
                .associateWithTo(LinkedHashMap()) {
                    // Keys keep the order of first appearance: counts 2, 1, 2 across matches give
                    // keys 2 then 1. Each is formatted once with the plural form for its count,
                    // and the LinkedHashMap keeps that order.
                    languageService.formatPluralTranslation(
                        competitionId = competitionId,
                        count = it,
                        translationKey = ECStrings.TICKETS_COUNT_LABEL,
                    )
                },
        toolTipMessage = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_TOOLTIP_DESCRIPTION),
    )
