/*
 * Builds ClipNavigationViewModel from the clips dependency component. The clip removal use case
 * and the theme settings holder are created here around the component's clip and settings
 * repositories; every other parameter is fetched directly from the component.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedRemoveByKeyUseCase
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.ui.di.compose.clips.ClipsDependencies

internal class ClipNavigationViewModelFactory(
    private val diComponent: ClipsDependencies
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both tracker parameters come from the graph's one tracker, each through its own call.
        val viewModel = ClipNavigationViewModel(
            clipFeedRemoveByKeyUseCase = ClipFeedRemoveByKeyUseCase(diComponent.clipRepository()),
            globalMuteStateManager = diComponent.globalMuteStateManager(),
            settingsThemeGetUseCase = ThemeSettingsHolder(diComponent.settingsRepository()),
            adsContextProvider = diComponent.adContextProvider(),
            clipPlayerVisibilityTracker = diComponent.playerVisibilityTracker(),
            clipAnalyticsManager = diComponent.clipAnalyticsManager(),
            clipAdsAnalyticsManager = diComponent.clipAdsAnalyticsTracker(),
            playerVisibilityTracker = diComponent.playerVisibilityTracker()
        )

        // The same view model is built whatever modelClass asks for; because T is erased, this
        // cast is not checked here, and a mismatch only fails where the caller uses the result.
        return viewModel as T
    }
}
