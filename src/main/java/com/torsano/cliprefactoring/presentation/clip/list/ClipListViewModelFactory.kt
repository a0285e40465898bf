/*
 * Assembles a ClipListViewModel on each create call. It combines the per-list values held by the
 * factory with services taken from the SDK component and use cases built fresh around the clip and
 * settings repositories. The constructor is called with positional arguments, so their order must
 * match the view model's parameter order exactly.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.providers.ClipBottomBannerAdService
import com.torsano.cliprefactoring.domain.usecase.clip.CacheClipIdsIfEnabledUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetPagingConfigUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSettingsUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.CustomAttributesCounter
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.SaveClipFeedUseCase
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.AnalyticsTimer
import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.search.SearchInput

/**
 * Builds one clip list's view model (ClipListScreen keys it by the clip key) from the list's own
 * values and the SDK's clip dependencies. Any requested type gets a ClipListViewModel.
 */
internal class ClipListViewModelFactory(
    private val startClipId: String,
    private val clipKey: ClipKey,
    private val feedModel: ClipFeedModel?,
    private val searchInput: SearchInput?,
    private val theme: UiTheme.Theme?,
    private val isDeeplink: Boolean,
    private val openedReason: OpenedReason,
    private val clipAnalyticsHolder: ClipScreenState,
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because of type erasure, and modelClass is never inspected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The component is read when create runs, not when the factory is constructed.
        val sdk = StorytellerComponentHolder.component
        val clips = sdk.clipsComponent()
        val context = sdk.context
        // get() is called once, so the view model and the banner ad service receive the same
        // logger.
        val logger = sdk.loggerProvider.get()
        val repository = clips.clipRepository()
        val settings = clips.settingsRepository()
        // One mute-state manager instance goes both to the view model and to the
        // AudioFocusManager, so both work on the same object.
        val muteState = clips.globalMuteStateManager()
        // The use cases built here are new for every create call, while the loading manager, ad
        // use case and analytics objects come from the clips component. ClipSettingsUseCase is
        // built twice from the same settings repository, which gives two separate instances for
        // two constructor parameters.
        return ClipListViewModel(
            startClipId,
            feedModel,
            clipKey,
            searchInput,
            theme,
            isDeeplink,
            openedReason,
            clipAnalyticsHolder,
            GetClipFeedUseCase(repository),
            ClipStateFlowUseCase(repository),
            clips.loadingManager(),
            CacheClipIdsIfEnabledUseCase(repository),
            ClipGetPagingConfigUseCase(settings),
            clips.loadClipAdUseCase(),
            ClipSettingsUseCase(settings),
            ClipSettingsUseCase(settings),
            ThemeHolder(context),
            ThemeSettingsHolder(settings),
            clips.clipAnalyticsManager(),
            clips.clipAdsAnalyticsTracker(),
            AnalyticsTimer(),
            SaveClipFeedUseCase(repository),
            CustomAttributesCounter(clips.userAttributes()),
            logger,
            muteState,
            ClipBottomBannerAdService(clips.adContextProvider(), logger, clips.adsPort()),
            AudioFocusManager(context, muteState),
        ) as T
    }
}
