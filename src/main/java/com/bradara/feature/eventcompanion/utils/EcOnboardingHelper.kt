/*
 * Builds the translated text bundles for two onboarding subscreens, location permission and
 * log-in, for one competition. Every field is looked up with ECLanguageService.resolveTranslation.
 * All strings therefore follow the competition's resolved language rather than the current app
 * language, and each call resolves that language again.
 */
package com.bradara.feature.eventcompanion.utils

import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

/**
 * Each of the five fields maps to one ECStrings key. The standard benefit title reads the
 * matchdays header key.
 */
fun createLocationPermissionTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String
): ECOSubScreen.LocationPermissionScreen.Translations {
    // When there is neither a preferred nor a fallback language, resolveLanguage gives English for
    // every field.
    return ECOSubScreen.LocationPermissionScreen.Translations(
        locationPrimingTitle = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_TITLE
        ),
        locationPrimingDescription = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_DESCRIPTION
        ),
        locationPrimingStandardBenefitTitle = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_MATCHDAYS_HEADER
        ),
        locationPrimingActionButtonTitle = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_ACTION_BUTTON_TITLE
        ),
        locationPrimingSkipButtonTitle = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_SKIP_BUTTON_TITLE
        ),
    )
}

/**
 * Makes five lookups: the continue, log in and not now button labels, plus the welcome title and
 * description, which fill welcomeText and afterLoginText.
 */
fun createLogInTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String
): ECOSubScreen.LogInScreen.Translations {
    return ECOSubScreen.LogInScreen.Translations(
        continueButtonText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.CONTINUE_BUTTON
        ),
        loginButtonText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.LOGIN_BUTTON
        ),
        notNowButtonText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.NOT_NOW_BUTTON
        ),
        welcomeText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_WELCOME_TITLE
        ),
        afterLoginText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_WELCOME_DESCRIPTION
        )
    )
}
