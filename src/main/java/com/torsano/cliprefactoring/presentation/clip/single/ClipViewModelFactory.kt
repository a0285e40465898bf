/*
 * Creates a ClipPlayerViewModel from two sources of dependencies. Some come straight from the
 * ClipsComponentHolder, and the rest are use cases, holders and trackers built on the spot around
 * the holder's repositories, context and preference service. One clipRepository instance is shared
 * by all eight clip use cases, and one settingsRepository by the theme, settings and sharing
 * helpers. ViewModelProvider calls create only when its store has no ViewModel for the requested
 * key, so these objects are built once per stored entry.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.data.datasource.subtitle.SubtitleStorage
import com.torsano.cliprefactoring.data.remote.api.RawUrlApi
import com.torsano.cliprefactoring.domain.providers.ClipShareLauncher
import com.torsano.cliprefactoring.domain.usecase.clip.AddClipsToCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClearClipUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowableCategoryFollowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowableCategoryUnfollowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetSharedCountUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipRepositoryHolderUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSharingTextUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.IsClipCachedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ObserveClipUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGetUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalEnabledUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalSetUseCase
import com.torsano.cliprefactoring.presentation.clip.components.SettingsHolder
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.domain.clips.ParseClipSubtitleFromFileUseCase
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.AnalyticsTimer
import com.torsano.domain.usecases.clip.ClipSettingsUseCase
import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.compose.clips.ClipsComponentHolder

/**
 * Builds a ClipPlayerViewModel by hand from the clip's graph: the clip's own inputs and what the
 * SDK's graph gives it; modelClass is never consulted.
 */
internal class ClipViewModelFactory(
    private val componentHolder: ClipsComponentHolder
) : ViewModelProvider.Factory {

    /**
     * Callers must ask for ClipPlayerViewModel or one of its supertypes. The cast to T is not
     * checked here, so a mismatch surfaces only where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every value is read from the holder at the moment create runs, so the view model gets
        // whatever the holder contains at that time.
        val component = componentHolder
        // The context backs ThemeHolder, ClipShareLauncher and SubtitleStorage. The subtitle use
        // case combines that storage with a RawUrlApi service made by component.retrofit and a
        // parser that runs on component.ioDispatcher.
        val context = component.context
        // The same settingsRepository feeds ThemeSettingsHolder, SettingsHolder,
        // ClipSettingsUseCase and ClipSharingTextUseCase, so they all see one settings source.
        val settingsRepository = component.settingsRepository
        // Both global subtitle use cases wrap this one preferenceService, so a value written by
        // the setter is the one the enabled check reads.
        val preferenceService = component.preferenceService
        val clipRepository = component.clipRepository
        // Arguments are positional, so their order must match the constructor; swapping two of the
        // same type could compile. Each call builds fresh use cases, a new AnalyticsTimer and a
        // new ClipCompletionTracker.
        return ClipPlayerViewModel(
            component.clipModel,
            component.clipKey,
            component.theme,
            component.settingsTheme,
            component.searchModel,
            component.position,
            component.extras,
            ThemeHolder(context),
            ThemeSettingsHolder(settingsRepository),
            ClipGetSharedCountUseCase(clipRepository),
            SettingsHolder(settingsRepository),
            component.playerController,
            component.adContextProvider,
            IsClipCachedUseCase(clipRepository),
            ClipFollowableCategoryFollowUseCase(clipRepository),
            ClipFollowableCategoryUnfollowUseCase(clipRepository),
            ObserveClipUseCase(clipRepository),
            ClipSettingsUseCase(settingsRepository),
            StorytellerDelegateProvider(),
            AddClipsToCacheUseCase(clipRepository),
            ClearClipUseCase(clipRepository),
            ClipRepositoryHolderUseCase(clipRepository),
            ClipShareLauncher(context, ClipSharingTextUseCase(settingsRepository)),
            SubtitleGetUseCase(
                SubtitleStorage(context),
                component.retrofit.create(RawUrlApi::class.java),
                ParseClipSubtitleFromFileUseCase(component.ioDispatcher, component.logger),
            ),
            SubtitleGlobalSetUseCase(preferenceService),
            SubtitleGlobalEnabledUseCase(preferenceService),
            component.analyticsEventSink,
            AnalyticsTimer(),
            component.clipAnalyticsManager,
            component.clipAdsAnalyticsTracker,
            component.screenEventChannel,
            ClipCompletionTracker(),
            component.globalMuteStateManager,
            component.audioFocusManager,
        ) as T
    }
}
