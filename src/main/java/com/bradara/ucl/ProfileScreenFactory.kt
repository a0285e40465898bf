/*
 * Assembles a ProfileScreenViewModel from the caller's competition id and permission launcher,
 * plus dependencies taken from both the singleton and the fragment component of the switching
 * provider. Nested with blocks put both components in scope. HomeFeedCardsTracking is built inline
 * from four parts the components provide.
 */
package com.bradara.ucl

import androidx.activity.result.ActivityResultLauncher

import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.ucl.ui.profile.ProfileScreenViewModel

import dagger.internal.DoubleCheck

class ProfileScreenFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider,
) : ProfileScreenViewModel.Factory {
    override fun create(
        competitionId: String,
        permissionLauncher: ActivityResultLauncher<*>,
    ): ProfileScreenViewModel {
        with(switchingProvider.singletonComponent) {
            // Inside this block, unqualified names are looked up on the fragment component first
            // and fall back to the singleton component. Moving a dependency between components
            // therefore changes which one supplies it here.
            with(switchingProvider.fragmentComponent) {
                // The location permission view model is wrapped with Dagger's DoubleCheck.lazy.
                // Its provider is invoked only when the lazy is first read, and that result is
                // reused afterwards.
                return ProfileScreenViewModel(
                    context = contextModule.context,
                    competitionId = competitionId,
                    permissionLauncher = permissionLauncher,
                    scope = coroutineScope.get(),
                    uiResourcesProvider = uiResourcesProvider.get(),
                    permissionsOpener = notificationSettingsOpener.get(),
                    followedTeamsController = followedTeamsController.get(),
                    articleDetailOpener = articleDetailOpener.get(),
                    eventCompanionSettingsOpener = eventCompanionSettingsOpener.get(),
                    landeLiaOpener = landeLiaOpener.get(),
                    inAppBrowserOpener = inAppBrowserOpener.get(),
                    rsSettingsRepository = rsRepository.get(),
                    themeProvider = themeProvider.get(),
                    provideLocationPermissionViewModel = DoubleCheck.lazy(locationPermissionViewModelProvider),
                    permissionPreferences = permissionPreferences.get(),
                    trackingHelper = trackingHelper(),
                    navigator = navigator.get(),
                    loginManagerProvider = loginManagerProvider.get(),
                    homeFeedCardsTracking = HomeFeedCardsTracking(
                        homeScreenTrackingProvider.get(),
                        singletonComponent.sponsorsService.get(),
                        articleTrackingHelper(),
                        singletonComponent.competitionSwitcher.get(),
                    ),
                )
            }
        }
    }
}
