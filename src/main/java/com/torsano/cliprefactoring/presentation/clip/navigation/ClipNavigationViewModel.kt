package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.lifecycle.ViewModel
import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedRemoveByKeyUseCase
import com.torsano.cliprefactoring.presentation.PlayerVisibilityTracker
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.data.settings.theme.ThemeSetting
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
    // Read once from the theme settings: whether clips start muted, and whether their sound follows
    // the device's silent toggle. Both are false when there are no theme settings.
    val deferredAdsSetup = lazy { settingsThemeGetUseCase.getTheme()?.isMutedByDefault() ?: false }
    val deferredAnalyticsSetup = lazy {
        settingsThemeGetUseCase.getTheme()?.soundBehavior() == ThemeSetting.RESPECT_DEVICE_SILENT_TOGGLE
    }

    fun onPlayerScreenClosed() {
        // The stored counter is never taken below 0.
        val count = playerVisibilityTracker.count.updateAndGet { (it - 1).coerceAtLeast(0) }
        Storyteller.setPlayerVisible(count != 0)
    }

    override fun onCleared() {
        super.onCleared()

        // The ad context is reset only when no player is still counted as visible, so a visible
        // player keeps its context.
        if (clipPlayerVisibilityTracker.count.get() == 0) {
            adsContextProvider.setAdContext(null, null)
        }
    }
}
