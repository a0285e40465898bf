/*
 * Builds ClipTabViewModel instances for ViewModelProvider from the values held by a
 * ClipSearchSubcomponentImpl. The first six constructor arguments come straight from that
 * subcomponent. The rest are provider results from its parent component, use cases built around
 * component.clipRepository(), and holders built around the settings repository. Each create call
 * constructs a fresh set of use cases and holders.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torsano.cliprefactoring.domain.providers.ClipShareLauncher
import com.torsano.cliprefactoring.domain.providers.TabHolder
import com.torsano.cliprefactoring.domain.usecase.clip.ClipRepositoryQueryUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipRepositoryUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSharingTextUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.FetchClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipFeedUseCase
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.settings.search.SearchSettingsHolder
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.settings.SettingsUseCases
import com.torsano.ui.ThemeHolder
import com.torsano.ui.bottomsheet.PageSessionCache
import com.torsano.ui.di.ClipSearchSubcomponentImpl
import com.torsano.ui.di.DaggerStorytellerComponent
import com.torsano.ui.di.compose.clips.ClipsSubcomponent

import javax.inject.Provider

/**
 * daggerComponent is typed as ClipsSubcomponent, but create casts it, so it must be a
 * ClipSearchSubcomponentImpl.
 */
class ClipViewModelFactory(
    val daggerComponent: ClipsSubcomponent,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read: every call builds a ClipTabViewModel and returns it cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast throws ClassCastException for any other ClipsSubcomponent implementation.
        val impl = daggerComponent as ClipSearchSubcomponentImpl
        val component = impl.component
        val context: Context = component.context
        // settingsProvider.get() is called four times, once each for ClipSharingTextUseCase,
        // ThemeSettingsHolder, SearchSettingsHolder and SettingsUseCases. Whether these share one
        // repository depends on the binding behind the provider. component.clipRepository() is
        // likewise called seven times.
        val settingsProvider: Provider<*> = component.settingsRepositoryProvider
        // Constructor arguments are positional, so their order must match ClipTabViewModel's
        // parameters. The cast to T is unchecked because of erasure.
        @Suppress("UNCHECKED_CAST")
        return ClipTabViewModel(
            impl.clipId,
            impl.clipKey,
            impl.searchModel,
            impl.enabled,
            impl.theme,
            impl.extras,
            ThemeHolder(context),
            component.storytellerDelegateProvider.get() as StorytellerDelegateProvider,
            GetClipFeedUseCase(component.clipRepository()),
            ClipStateFlowUseCase(component.clipRepository()),
            FetchClipFeedUseCase(component.clipRepository()),
            LoadClipFeedUseCase(component.clipRepository()),
            DaggerStorytellerComponent.createActionManager(component),
            ClipShareLauncher(
                context,
                ClipSharingTextUseCase(settingsProvider.get() as SettingsRepository2),
            ),
            component.pageSessionCacheProvider.get() as PageSessionCache,
            component.clipAnalyticsManagerProvider.get() as ClipAnalyticsManager,
            component.adsAnalyticsTrackerProvider.get() as ClipAdsAnalyticsTracker,
            ClipRepositoryUseCase(component.clipRepository()),
            ClipRepositoryQueryUseCase(component.clipRepository()),
            component.clipRepository(),
            ThemeSettingsHolder(settingsProvider.get() as SettingsRepository2),
            component.globalMuteStateManagerProvider.get() as GlobalMuteStateManager,
            component.tabHolderProvider.get() as TabHolder,
            SearchSettingsHolder(settingsProvider.get() as SettingsRepository2),
            component.audioFocusManagerProvider.get() as AudioFocusManager,
            SettingsUseCases(settingsProvider.get() as SettingsRepository2),
        ) as T
    }
}
