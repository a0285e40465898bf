/*
 * Builds a new ClipTabViewModel on each create call. Screen-specific values come from the injected
 * ClipSearchComponent; shared services come from the SDK's clips component, which is looked up at
 * create time rather than at construction. Helpers such as use cases, ThemeHolder, ActionManager
 * and PageSessionCache are built fresh on each call around the clips component's repositories.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.domain.providers.ClipShareLauncher
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSharingTextUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.FetchClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.HasClipContentUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipFeedUseCase
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.settings.SettingsUseCases
import com.torsano.ui.ThemeHolder
import com.torsano.ui.bottomsheet.PageSessionCache
import com.torsano.ui.common.ContextHolder
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.compose.clips.ClipSearchComponent
import com.torsano.ui.pager.AudioFocusManager

/**
 * Builds the clip tab screen's view model from the screen's graph ([component]: the start clip,
 * key, search input, single-feed flag, theme and extras) and the SDK's clip dependencies. Any
 * requested type gets a ClipTabViewModel.
 */
internal class ClipTabViewModelFactory(
    private val component: ClipSearchComponent,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read. The result is cast to T without a check, so T must be
     * ClipTabViewModel or a supertype of it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is read at each create call, so the SDK component must already be set by the time
        // the view model is first requested.
        val sdk = StorytellerComponentHolder.component
        val clips = sdk.clipsComponent()
        val context = sdk.context
        // The same logger instance goes to both ActionManager and PageSessionCache.
        val logger = sdk.loggerProvider.get()
        // The clip repository backs the four feed use cases and HasClipContentUseCase, and is also
        // passed to the view model directly.
        val repository = clips.clipRepository()
        // The settings repository backs the sharing text, ThemeSettingsHolder and
        // SettingsUseCases.
        val settings = clips.settingsRepository()
        // The arguments are positional, so their order must match ClipTabViewModel's constructor
        // exactly. AudioFocusManager gets its own call to globalMuteStateManager().
        @Suppress("UNCHECKED_CAST")
        return ClipTabViewModel(
            component.clipId,
            component.clipKey,
            component.searchModel,
            component.enabled,
            component.theme,
            component.extras,
            ThemeHolder(context),
            StorytellerDelegateProvider(),
            GetClipFeedUseCase(repository),
            ClipStateFlowUseCase(repository),
            FetchClipFeedUseCase(repository),
            LoadClipFeedUseCase(repository),
            ActionManager(ContextHolder(context), logger, HasClipContentUseCase(repository)),
            ClipShareLauncher(context, ClipSharingTextUseCase(settings)),
            PageSessionCache(context, logger, clips.okHttpClient()),
            clips.clipAnalyticsManager(),
            repository,
            ThemeSettingsHolder(settings),
            clips.globalMuteStateManager(),
            AudioFocusManager(context, clips.globalMuteStateManager()),
            SettingsUseCases(settings),
        ) as T
    }
}
