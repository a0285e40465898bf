package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import kotlinx.coroutines.launch

// ─────────────────────────────────────────────────────────────────────────────
// COROUTINE BODY — continueFromGoingToSubscreen(cities: List<EventCompanionCity>)
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Suspends and advances the flow based on the attending choice.
 *
 * The behaviour depends on the current sub screen of the onboarding state:
 *
 * - [ECOSubScreen.GoingToScreen] with [EcSettingsSingleCity.Option.YES]: shows the city picker
 *   when multiple cities exist; otherwise proceeds to the fan-pass flow when fan passes are
 *   enabled and the user is logged in, or opens the select-host-city step.
 *
 * - [ECOSubScreen.GoingToScreen] with [EcSettingsSingleCity.Option.NO]: delegates to
 *   [handleNoResponse].
 *
 * - Any other value: no side effect.
 *
 * @param cities City list passed on to [handleNoResponse].
 */
internal suspend fun EventCompanionOnboardingViewModel.continueFromGoingToSubscreen(cities: List<EventCompanionCity>) {
    // The safe cast gives null for any other sub screen, so the when below falls through to its
    // else branch.
    val currentSubScreen = onboardingState.value.subScreen as? ECOSubScreen.GoingToScreen

    when (currentSubScreen?.e) {
        EcSettingsSingleCity.Option.NO -> handleNoResponse(cities)
        EcSettingsSingleCity.Option.YES -> {
            // Fetched fresh here; the cities parameter is used only by the NO branch.
            val ucpCities = rsRepository.getEventCompanionCities(competitionId)
            // Two or more cities show the picker. One or zero cities skip it.
            if (ucpCities.size > 1) {
                // Titles, description and button text are resolved once, now. The click lambdas
                // run later in their own launched coroutines.
                changeToScreen(
                    ECOSubScreen.SelectHostCityScreen(
                        cityPickerTitle = languageService.resolveTranslation(
                            competitionId = competitionId,
                            key = ECStrings.ONBOARDING_HOST_CITY_EXPANDED_TITLE
                        ),
                        cityPickerTitleCollapsed = languageService.resolveTranslation(
                            competitionId = competitionId,
                            key = ECStrings.ONBOARDING_HOST_CITY_COLLAPSED_TITLE
                        ),
                        cityPickerDescription = languageService.resolveTranslation(
                            competitionId = competitionId,
                            key = ECStrings.ONBOARDING_HOST_CITY_DESCRIPTION
                        ),
                        cities = ucpCities,
                        onCityItemClick = { city -> onHostCityChosen(city) },
                        showNetworkNote = eventCompanionPreferences.isTicketHolder(competitionId),
                        onDataNetworkLinkClick = { viewModelScope.launch { openDataNetworkSubscreen(ECOSubScreen.SelectHostCityScreen::class.asText()) } },
                        continueButtonText = languageService.resolveTranslation(
                            competitionId = competitionId,
                            key = ECStrings.CONTINUE_BUTTON
                        )
                    )
                )
            } else {
                // Holds the list as fetched, which has at most one entry on this path and may be
                // empty.
                val ecoCity = ucpCities
                // The fan-pass route needs both hasAlviRo and a logged-in user. Otherwise the
                // select-host-city step opens.
                if (hasAlviRo && loginManagerProvider.isLoggedIn()) {
                    // continueToAlviRoFlow waits 3 seconds before changing screen, so this call
                    // suspends that long.
                    continueToAlviRoFlow(
                        onContinue = { viewModelScope.launch { continueToAlviRoRegistration(ecoCity) } }
                    )
                } else {
                    // Launched in viewModelScope, so this function returns without waiting for
                    // openSelectHostCityStep.
                    viewModelScope.launch {
                        openSelectHostCityStep(ecoCity)
                    }
                }
            }
        }
        else -> { /* no further action for unknown option */ }
    }
}
