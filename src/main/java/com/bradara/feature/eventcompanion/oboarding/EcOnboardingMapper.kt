package com.bradara.feature.eventcompanion.oboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings

/**
 * Resolves every onboarding string against the same competition id. Ticket-count labels are keyed
 * by count. Counts from all matches of all places are deduplicated first, so counts [1, 2, 1] give
 * keys 1 and 2 with two plural lookups. An empty ticket list gives an empty map.
 */
fun toTicketsScreenTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String,
    tickets: List<ECOPlace>,
): TicketsScreenTranslations =
    TicketsScreenTranslations(
        collapsedTitle = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_INLINE_TITLE),
        welcomeUserTitle = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_WELCOME_USER_TITLE),
        ticketsTitle = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_TICKETS_TITLE),
        ourFaqsTitle = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_OUR_FAQS_TITLE),
        ourFaqsLink = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_OUR_FAQS_LINK),
        continueButton = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.CONTINUE_BUTTON),
        useAnotherAccountButton = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.USE_ANOTHER_ACCOUNT_BUTTON),
        ticketsCountLabels =
            tickets
                .flatMap { it.matches.map { it.realTicketsCount } }
                .distinct()
                .associateWith {
                    // The count picks the plural form, so each distinct count needs its own
                    // lookup.
                    ecLanguageService.formatPluralTranslation(
                        competitionId = eventCompanionCompetitionId,
                        count = it,
                        translationKey = ECStrings.TICKETS_COUNT_LABEL,
                    )
                },
        toolTipMessage = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_TOOLTIP_DESCRIPTION),
    )
