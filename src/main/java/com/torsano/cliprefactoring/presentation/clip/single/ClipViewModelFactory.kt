package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.data.datasource.subtitle.SubtitleRemoteDataSource
import com.torsano.cliprefactoring.data.datasource.subtitle.SubtitleStorage
import com.torsano.cliprefactoring.data.remote.api.RawUrlApi
import com.torsano.cliprefactoring.data.repository.SubtitleRepositoryImpl
import com.torsano.cliprefactoring.domain.providers.ClipShareLauncher
import com.torsano.cliprefactoring.domain.usecase.clip.AddClipsToCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClearClipUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipObserverUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipRepositoryHolderUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipRepositoryUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSharingTextUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.IsClipCachedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ObserveClipUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalEnabledUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleLoadUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitlePreferenceUseCase
import com.torsano.cliprefactoring.presentation.clip.components.SettingsHolder
import com.torsano.domain.clips.ParseClipSubtitleFromFileUseCase
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.AnalyticsTimer
import com.torsano.domain.usecases.clip.ClipSettingsUseCase
import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.ClipDetailSubcomponentImpl
import com.torsano.ui.di.compose.clips.ClipsComponentHolder
import dagger.internal.Preconditions

/**
 * Builds a ClipPlayerViewModel by hand from the clip subcomponent; modelClass is never consulted.
 */
internal class ClipViewModelFactory(
    private val componentHolder: ClipsComponentHolder
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked: a ClipPlayerViewModel is returned for any requested class, so a
     * mismatch fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // componentHolder must be a ClipDetailSubcomponentImpl; any other holder throws
        // ClassCastException here.
        val subcomponent = componentHolder as ClipDetailSubcomponentImpl
        val component = subcomponent.storytellerComponent
        // This context is shared by ThemeHolder, ClipShareLauncher and SubtitleStorage.
        val context = component.context
        val settingsRepositoryProvider = component.settingsRepositoryProvider
        val preferenceServiceProvider = component.preferenceServiceProvider
        // Arguments are positional, so their order must match the constructor; swapping two of the
        // same type could compile. Each call builds fresh use cases, a new AnalyticsTimer and a
        // new ClipCompletionTracker. checkNotNullFromProvides throws if Retrofit returns null for
        // RawUrlApi.
        return ClipPlayerViewModel(
            subcomponent.clipModel,
            subcomponent.clipKey,
            subcomponent.theme,
            subcomponent.settingsTheme,
            subcomponent.searchModel,
            subcomponent.position,
            subcomponent.extras,
            ThemeHolder(context),
            ThemeSettingsHolder(settingsRepositoryProvider.get()),
            GetClipUseCase(component.clipRepositoryImpl()),
            SettingsHolder(settingsRepositoryProvider.get()),
            component.playerControllerProvider.get(),
            component.adContextProviderProvider.get(),
            IsClipCachedUseCase(component.clipRepositoryImpl()),
            ClipRepositoryUseCase(component.clipRepositoryImpl()),
            ClipObserverUseCase(component.clipRepositoryImpl()),
            ObserveClipUseCase(component.clipRepositoryImpl()),
            ClipSettingsUseCase(settingsRepositoryProvider.get()),
            component.delegateProviderProvider.get(),
            AddClipsToCacheUseCase(component.clipRepositoryImpl()),
            ClearClipUseCase(component.clipRepositoryImpl()),
            ClipRepositoryHolderUseCase(component.clipRepositoryImpl()),
            ClipShareLauncher(
                context, ClipSharingTextUseCase(
                    settingsRepositoryProvider.get()
                )
            ),
            SubtitleLoadUseCase(
                SubtitleRepositoryImpl(
                    SubtitleStorage(context),
                    SubtitleRemoteDataSource(
                        Preconditions.checkNotNullFromProvides(
                            component.retrofitProvider.get().create(RawUrlApi::class.java)
                        )
                    )
                ),
                ParseClipSubtitleFromFileUseCase(component.dispatcherProvider.get(), component.loggerProvider.get())
            ),
            SubtitlePreferenceUseCase(preferenceServiceProvider.get()),
            SubtitleGlobalEnabledUseCase(preferenceServiceProvider.get()),
            component.analyticsEventsProvider.get(),
            AnalyticsTimer(),
            component.clipAnalyticsManagerProvider.get(),
            component.clipAdsAnalyticsTrackerProvider.get(),
            component.screenEventChannelProvider.get(),
            ClipCompletionTracker(),
            component.globalMuteStateManagerProvider.get(),
            component.audioFocusManagerProvider.get()
        ) as T
    }
}
