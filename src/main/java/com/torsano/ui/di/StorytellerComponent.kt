/*
 * Declares the SDK's singleton Dagger graph: the eleven modules that fill it, the bindings that
 * code outside injection reads directly, and the entry points for screen-level subcomponents. Code
 * such as the clips view-model factory reaches it through StorytellerComponentHolder.component and
 * pulls use cases and repositories from it by hand. Bindings exposed as Provider are fetched on
 * each get(): a @Singleton binding returns its one instance, an unscoped one a new object each
 * time.
 */
package com.torsano.ui.di

import android.content.Context
import coil.memory.MemoryCache
import com.torsano.data.ClipDataSource
import com.torsano.data.StorytellerStoriesModule
import com.torsano.data.platform.BaseLogger
import com.torsano.data.platform.StorytellerLoggingModule
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.PreferenceStorage
import com.torsano.data.storage.StorytellerStorageModule
import com.torsano.data.stories.StatusRepository
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.remote.StorytellerRemoteModule
import com.torsano.remote.api.interceptors.ApiKeyInterceptor
import com.torsano.remote.search.SearchSuggestionSource
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.common.ViewEventSink
import com.torsano.ui.compose.viewmodel.StorytellerTileAnimationController
import com.torsano.ui.debugtools.DebugTools
import com.torsano.ui.debugtools.StorytellerDebugToolsModule
import com.torsano.ui.link.LinkTracker
import com.torsano.ui.di.compose.clips.CategoryClipsComponent
import com.torsano.ui.di.compose.clips.ClipFeedComponent
import com.torsano.ui.di.compose.clips.ClipSearchComponent
import com.torsano.ui.di.compose.clips.ClipsDependencies
import com.torsano.ui.di.compose.clips.ClipsComponent
import com.torsano.ui.di.compose.clips.ClipsComponentHolder
import com.torsano.ui.di.compose.home.HomeDependencies
import com.torsano.ui.di.compose.instantsheet.InstantSheetComponent
import com.torsano.ui.di.compose.tv.ClipTvDiComponent
import com.torsano.ui.di.modules.StorytellerCoroutinesModule
import com.torsano.ui.di.modules.StorytellerImageModule
import com.torsano.ui.di.modules.StorytellerMediaModule
import com.torsano.ui.di.modules.StorytellerNetworkModule
import com.torsano.ui.di.modules.StorytellerPlatformModule
import com.torsano.ui.di.modules.StorytellerStateModule
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.pager.StoryPagerViewModelAssistedFactory
import com.torsano.ui.pager.delegates.AdDelegate
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import com.torsano.ui.customviews.PlayerBase
import dagger.BindsInstance
import dagger.Component
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The SDK's application graph, built by Dagger as DaggerStorytellerComponent from the context the
 * SDK is started with. The context is kept for the component's whole life and reaches the caches
 * and the image loader, so it should be the application context.
 */
@Singleton
@Component(
    modules = [
        StorytellerLoggingModule::class,
        StorytellerCoroutinesModule::class,
        StorytellerPlatformModule::class,
        StorytellerMediaModule::class,
        StorytellerNetworkModule::class,
        StorytellerImageModule::class,
        StorytellerStorageModule::class,
        StorytellerRemoteModule::class,
        StorytellerDebugToolsModule::class,
        StorytellerStateModule::class,
        StorytellerStoriesModule::class,
    ]
)
internal interface StorytellerComponent {
    val context: Context
    val loggerProvider: Provider<BaseLogger>
    val memoryCacheProvider: Provider<MemoryCache>
    val tileAnimationController: StorytellerTileAnimationController
    /**
     * StorytellerDebugToolsModule provides DebugTools unscoped, so each get() builds a new
     * DebugOverlayController over the PreferenceService the graph supplies.
     */
    val debugToolsProvider: Provider<DebugTools>
    val globalMuteStateManagerProvider: Provider<GlobalMuteStateManager>
    val screenEventChannelProvider: Provider<ScreenEventChannel>
    val storageProvider: Provider<ClipDataSource>
    val prefsServiceProvider: Provider<PreferenceStorage>
    val apiKeyInterceptorProvider: Provider<ApiKeyInterceptor>
    val settingsServiceProvider: Provider<SettingsRepository2>
    val linkFactory: Provider<LinkTracker>
    val viewEventSinkProvider: Provider<ViewEventSink>
    val adDelegateProvider: Provider<AdDelegate>
    val statusRepositoryProvider: Provider<StatusRepository>
    val adsContextProviderProvider: Provider<AdContextProvider>
    val storyAudioFocusManagerProvider: Provider<AudioFocusManager>
    val loadingManagerProvider: Provider<LoadingManager>
    val storytellerPlayerProvider: Provider<PlayerBase>
    /** What the story pager's view model takes from the graph (the pager adds its scope's inputs). */
    val searchSuggestionSource: SearchSuggestionSource
    /**
     * Plain properties like this one and searchSuggestionSource still go through the graph on each
     * read; only a scoped binding makes repeated reads return the same object.
     */
    val analyticsEventSink: AnalyticsEventSink
    val pagerViewModelFactoryProvider: Provider<StoryPagerViewModelAssistedFactory>

    // The screens' subcomponents: each is made anew by its screen and lives as long as the screen
    // keeps it.
    fun homeComponent(): HomeDependencies
    // The clip player screen's graph.
    fun clipsComponent(): ClipsDependencies
    /**
     * Unlike homeComponent and clipsComponent, which hand back a dependencies object at once,
     * these return factories, so the screen builds its own subcomponent through the factory.
     */
    fun clipTvComponentFactory(): ClipTvDiComponent.Factory
    fun clipsComponentFactory(): ClipsComponent.Factory
    fun categoryClipsComponentFactory(): CategoryClipsComponent.Factory
    fun instantSheetComponentFactory(): InstantSheetComponent.Factory
    fun clipFeedComponentFactory(): ClipFeedComponent.Factory
    fun clipSearchComponentFactory(): ClipSearchComponent.Factory
    fun clipDetailComponentFactory(): ClipsComponentHolder.Factory

    /**
     * Dagger generates the implementation of this factory; create is the only way to build the
     * graph, so the context is its one outside input and no module instance is passed in.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): StorytellerComponent
    }
}
