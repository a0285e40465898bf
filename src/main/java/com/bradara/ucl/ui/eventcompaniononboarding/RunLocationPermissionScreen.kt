package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.utils.hasLocationPermission
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.createLocationPermissionTranslations
import kotlinx.coroutines.launch

/**
 * Handles the location permission step of EC onboarding.
 * Shows the location permission sub-screen when location onboarding is enabled, the user
 * is a ticket holder and location permission is not granted yet; otherwise continues the flow.
 */
internal suspend fun EventCompanionOnboardingViewModel.runLocationPermissionScreen(city: EventCompanionCity) {
    val rsContent = rsRepository.getContent(CoreContent.Type.EVENT_COMPANION_V4, this.competitionId)
    // A null content response or a missing flag counts as disabled; only an exact true enables the
    // step.
    val isLocationOnboardingEnabled = rsContent?.isLocationOnboardingStepEnabled() == true

    val activeCityId = activeCityService.activeCity?.id
    val isTicketHolder = ticketsAndBenefitsRepository.isTicketHolder(this.competitionId, activeCityId)

    if (isLocationOnboardingEnabled && isTicketHolder && !context.hasLocationPermission()) {
        // Snapshot of state at this moment; tickets loaded later are not reflected in the zones
        // passed to the screen.
        val ecoOnboardingViewModelLastVersion = state.value
        // Zones from all tickets are merged into one list; duplicates across tickets are kept.
        val locationZones = ecoOnboardingViewModelLastVersion.tickets.flatMap { it.locationZones }

        val translations = createLocationPermissionTranslations(
            languageService = languageService,
            competitionId = this.competitionId,
        )

        // Both callbacks carry the same city, so the flow continues for it whichever choice is
        // made.
        changeToScreen(
            ECOSubScreen.LocationPermissionScreen(
                locationZones = locationZones,
                translations = translations,
                onPermissionsAccepted = { permissionsAccepted(city = city) },
                onPermissionDenied = { permissionsRejected(city = city) },
            ),
        )
    } else {
        // Either the location step is disabled, the user is not a ticket holder,
        // or location was already granted - skip the permission screen.
        viewModelScope.launch { showOneTrust(city = city) }
    }
}
