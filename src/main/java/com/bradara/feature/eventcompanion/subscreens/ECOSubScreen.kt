package com.bradara.feature.eventcompanion.subscreens

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.alviro.onboarding.models.AlviRoOnboardingTranslations
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity

/**
 * The steps of the event companion onboarding. The onboarding view model shows one at a time;
 * each carries its texts and the callbacks of its buttons.
 */
sealed class ECOSubScreen {

    /** Log in or go on without an account; the badge shows when the user is logged in already. */
    data class LogInScreen(
        val translations: Translations,
        val showYouAreLoggedInBadge: Boolean,
        val openLoginRegisterScreen: () -> Unit,
        val skipLogin: () -> Unit,
        val onChangeAccount: () -> Unit,
        val hasAlviRoEnabled: Boolean,
    ) : ECOSubScreen() {
        data class Translations(
            val continueButtonText: String,
            val loginButtonText: String,
            val notNowButtonText: String,
            val welcomeText: String,
            val afterLoginText: String,
        )
    }

    /** Shown while the user's tickets load. */
    data class LoadingTicketsScreen(val title: String) : ECOSubScreen()

    /** Shown while the user's pass benefits are checked. */
    data class CheckingBenefitsScreen(val title: String) : ECOSubScreen()

    /**
     * Asks whether the user goes to the host city; options maps an option's optionIndex to its
     * label, and defaultOption is the one selected (null for none).
     */
    data class GoingToScreen(
        val title: String,
        val subtitle: String,
        val options: Map<Int, String>,
        val defaultOption: EcSettingsSingleCity.Option?,
        val continueLabel: String,
        val onContinueClick: (EcSettingsSingleCity.Option?) -> Unit,
        val onOptionClick: (EcSettingsSingleCity.Option) -> Unit,
    ) : ECOSubScreen()

    /**
     * The host city picker; city is the chosen one (null until one is picked), and
     * onContinueClick goes on with it.
     */
    data class SelectHostCityScreen(
        val cityPickerTitle: String,
        val cityPickerTitleCollapsed: String,
        val cityPickerDescription: String,
        val cities: List<EventCompanionCity>,
        val onCityItemClick: (EventCompanionCity) -> Unit,
        val showNetworkNote: Boolean,
        val onDataNetworkLinkClick: () -> Unit,
        val continueButtonText: String,
        val city: EventCompanionCity? = null,
        val onContinueClick: (EventCompanionCity?) -> Unit = {},
    ) : ECOSubScreen()

    /** The logged-in user has no tickets for the competition. */
    data class NoTicketsScreen(
        val idpUserName: String,
        val translations: Translations,
        val backClicked: () -> Unit,
        val continueClicked: () -> Unit,
        val closeClicked: () -> Unit,
    ) : ECOSubScreen() {
        data class Translations(
            val expandedTitle: String,
            val collapsedTitle: String,
            val description: String,
            val reasonTitle: String,
            val descriptionOne: String,
            val descriptionTwo: String,
            val faqsTitle: String,
            val faqsLink: String,
            val alviRoBenefitsLink: String,
            val continueWithAnotherButton: String,
            val continueButton: String,
        )
    }

    /** The user's tickets, grouped by place. */
    data class TicketsScreen(
        val idpUserName: String,
        val places: List<ECOPlace>,
        val backClicked: () -> Unit,
        val continueClicked: () -> Unit,
        val myPassClicked: () -> Unit,
        val ticketTranslations: TicketsScreenTranslations,
    ) : ECOSubScreen()

    /** Asks for the notification permission. */
    data class NotificationPermissionScreen(
        val skipButtonClick: () -> Unit,
        val translations: Translations,
    ) : ECOSubScreen() {
        data class Translations(
            val title: String,
            val subtitle: String,
            val notificationTitle: String,
            val notificationSubtitle: String,
            val actionButtonTitle: String,
            val skipButtonTitle: String,
        )
    }

    /** Asks for the location permission, listing the places of the user's tickets. */
    data class LocationPermissionScreen(
        val eventCompanionDetails: List<ECOPlace>,
        val translations: Translations,
        val onGrantLocationPermission: () -> Unit,
        val onResignLocationPermission: () -> Unit,
    ) : ECOSubScreen() {
        data class Translations(
            val locationPrimingTitle: String,
            val locationPrimingDescription: String,
            val locationPrimingStandardBenefitTitle: String,
            val locationPrimingActionButtonTitle: String,
            val locationPrimingSkipButtonTitle: String,
        )
    }

    /** Introduces the fan pass before log-in. */
    data class AlviRoOnboardingScreen(
        val skipLogin: () -> Unit,
        val translations: AlviRoOnboardingTranslations,
    ) : ECOSubScreen()

    /**
     * The fan pass preview. onAlviRoButtonClick gets the competition id, the pass url and whether
     * this is the onboarding; updatePassScreen replaces the shown step.
     */
    data class AlviRoPreviewScreen(
        val competitionId: String,
        val competitionName: String?,
        val isOnboarding: Boolean,
        val onBackClick: () -> Unit,
        val onAlviRoButtonClick: ((String, String, Boolean) -> Unit)?,
        val onPopUpClick: () -> Unit,
        val updatePassScreen: (ECOSubScreen) -> Unit,
        val continueLabel: String,
        val alviRoEnabled: Boolean,
        val alternativePanel: Boolean = false,
    ) : ECOSubScreen()
}
