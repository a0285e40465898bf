package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.lifecycle.ViewModel
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedRemoveByKeyUseCase
import com.torsano.cliprefactoring.presentation.PlayerVisibilityTracker
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.AdContextProviderImpl
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager

/**
 * Holds the dependencies for clip navigation; instances come from ClipNavigationViewModelFactory.
 */
internal class ClipNavigationViewModel(
    val clipFeedRemoveByKeyUseCase: ClipFeedRemoveByKeyUseCase,
    val globalMuteStateManager: GlobalMuteStateManager,
    val settingsThemeGetUseCase: ThemeSettingsHolder,
    val adsContextProvider: AdContextProvider,
    val clipPlayerVisibilityTracker: PlayerVisibilityTracker,
    val clipAnalyticsManager: ClipAnalyticsManager,
    val clipAdsAnalyticsManager: ClipAdsAnalyticsTracker,
    val playerVisibilityTracker: PlayerVisibilityTracker
) : ViewModel() {
    private val deferredAdsSetup by lazy(ViewModelThemeFlagLambda(this))
    private val deferredAnalyticsSetup by lazy(SilentToggleLambda(this))

    override fun onCleared() {
        super.onCleared()

        // The ad context is reset only when no player is still counted as visible, so a visible
        // player keeps its context. The cast throws if the provider is another implementation.
        if (clipPlayerVisibilityTracker.count.get() == 0) {
            (adsContextProvider as AdContextProviderImpl).setAdContext(null, null)
        }
    }
}
