package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedRemoveByKeyUseCase
import com.torsano.cliprefactoring.presentation.PlayerVisibilityTracker
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.ui.di.ClipsInjector
import com.torsano.ui.di.compose.clips.ClipsDependencies

/**
 * Always builds a ClipNavigationViewModel, whatever modelClass asks for. The unchecked cast means
 * a different requested type fails at the caller rather than here.
 */
internal class ClipNavigationViewModelFactory(
    private val diComponent: ClipsDependencies
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // diComponent must be a ClipsInjector. Every provider result below is cast, so a wrong
        // binding throws ClassCastException when the view model is created.
        val clipsDeps = (diComponent as ClipsInjector).component
        // Both tracker parameters come from this one provider, each through its own get() call.
        val outerTrackerProvider = clipsDeps.presentationProvider
        val viewModel = ClipNavigationViewModel(
            clipFeedRemoveByKeyUseCase = ClipFeedRemoveByKeyUseCase(clipsDeps.createClipRepository()),
            globalMuteStateManager = clipsDeps.audioManagerProvider.get() as GlobalMuteStateManager,
            settingsThemeGetUseCase = ThemeSettingsHolder(clipsDeps.settingsRepositoryProvider.get() as SettingsRepository2),
            adsContextProvider = clipsDeps.adsPortProvider.get() as AdContextProvider,
            clipPlayerVisibilityTracker = outerTrackerProvider.get() as PlayerVisibilityTracker,
            clipAnalyticsManager = clipsDeps.analyticsProvider.get() as ClipAnalyticsManager,
            clipAdsAnalyticsManager = clipsDeps.analyticsUseCaseProvider2.get() as ClipAdsAnalyticsTracker,
            playerVisibilityTracker = outerTrackerProvider.get() as PlayerVisibilityTracker
        )

        return viewModel as T
    }
}
