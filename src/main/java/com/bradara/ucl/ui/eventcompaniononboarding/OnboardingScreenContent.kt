package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreen
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

class OnboardingScreenContent(
    private val dependencies: Dependencies,
    private val fragment: EventCompanionOnboardingComposeFragment,
) {
    @Composable
    fun Content() {
        // Theme identifiers come from the competition id alone.
        val themeIdentifier = dependencies.themeProvider.get().listThemeIdentifiers(fragment.eventCompanionCompetitionId, null, null)
        // Throws ClassCastException if the resources for these ids aren't CoreUiResources.
        val themeResources = dependencies.uiResources.getResourcesForIds(themeIdentifier) as CoreUiResources

        EventCompanionOnboardingScreen(
            uiResources = themeResources,
            viewModel = fragment.viewModel,
            notificationViewModel = fragment.viewModel as INotificationPermissionViewModel,
            locationPermissionViewModel = fragment.viewModel as ILocationPermissionViewModel,
            onNotNowClick = {
                fragment.spectatorAnalyticsHelper.trackClick("Dismiss spec onboarding", "spectator", null)
                fragment.navigator.openNotifications()
            },
        )
    }
}
