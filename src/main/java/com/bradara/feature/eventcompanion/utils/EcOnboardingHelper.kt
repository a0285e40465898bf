package com.bradara.feature.eventcompanion.utils

import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

/**
 * Every text is resolved in the competition's resolved language. The language is looked up again
 * for each field, so all fields share a language only if the settings stay unchanged meanwhile.
 */
fun createLocationPermissionTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String
): ECOSubScreen.LocationPermissionScreen.Translations {
    return ECOSubScreen.LocationPermissionScreen.Translations(
        locationPrimingTitle = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_TITLE
        ),
        locationPrimingDescription = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_DESCRIPTION
        ),
        locationPrimingStandardBenefitTitle = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_MATCHDAYS_HEADER
        ),
        locationPrimingActionButtonTitle = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_ACTION_BUTTON_TITLE
        ),
        locationPrimingSkipButtonTitle = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_LOCATION_PRIMING_SKIP_BUTTON_TITLE
        ),
    )
}

/**
 * Builds the log-in screen texts in the competition's resolved language, one lookup per field.
 */
fun createLogInTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String
): ECOSubScreen.LogInScreen.Translations {
    return ECOSubScreen.LogInScreen.Translations(
        continueButtonText = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.CONTINUE_BUTTON
        ),
        loginButtonText = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.LOGIN_BUTTON
        ),
        notNowButtonText = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.NOT_NOW_BUTTON
        ),
        welcomeText = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_WELCOME_TITLE
        ),
        afterLoginText = ECLanguageService.resolveTranslation(
            ecLanguageService,
            eventCompanionCompetitionId,
            ECStrings.ONBOARDING_WELCOME_DESCRIPTION
        )
    )
}
