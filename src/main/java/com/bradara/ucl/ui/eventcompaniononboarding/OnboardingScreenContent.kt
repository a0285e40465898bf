/*
 * Renders the event companion onboarding screen for a fragment. It lists the theme identifiers for
 * the fragment's competition id, loads the matching UI resources, and passes them to
 * EventCompanionOnboardingScreen together with the fragment's view model.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreen

class OnboardingScreenContent(
    private val dependencies: Dependencies,
    private val fragment: EventCompanionOnboardingComposeFragment,
) {
    @Composable
    fun Content() {
        val themeIdentifier = dependencies.themeProvider.identifierProvider.listThemeIdentifiers(fragment.eventCompanionCompetitionId, null, null)
        // The cast throws if getResourcesForIds returns anything other than CoreUiResources.
        val themeResources = dependencies.uiResources.getResourcesForIds(themeIdentifier) as CoreUiResources

        EventCompanionOnboardingScreen(
            vm = fragment.viewModel,
            notificationPermissionsViewModel = fragment.viewModel,
            locationPermissionsViewModel = fragment.viewModel.locationPermissionViewModel,
            uiResources = themeResources,
            // "Not now": the view model tracks the dismissal and opens the notifications.
            onClose = fragment.viewModel::onDismiss,
        )
    }
}
