package com.torsano.ui.di.modules

import android.content.Context
import com.torsano.Storyteller
import com.torsano.data.ads.AdsPortImpl
import com.torsano.domain.ads.ports.AdsPort
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.data.platform.BaseLogger
import com.torsano.data.preloading.PreloadManager
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.customviews.StorytellerPlayer
import com.getstoryteller.media3.common.PriorityTaskManager
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import kotlinx.coroutines.CoroutineScope
import com.torsano.cliprefactoring.domain.providers.ClipsAdRequestFactory
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipAdUseCase
import com.torsano.data.ads.AdsStorage
import com.torsano.data.ads.AdsApi
import com.torsano.data.ads.StorytellerAdsRepository
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.UserService
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.usecases.data.GamRepositoryHolder
import com.torsano.remote.api.StorytellerApiService
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

/**
 * The state that every screen of the SDK shares: the players' mute state, the channel of screen
 * events, the story pager's audio focus, the ad modules the app registers and the user's
 * attributes. One of each for the component's whole life.
 */
@Module
@DisableInstallInCheck
internal object StorytellerStateModule {

    @Provides
    @Singleton
    fun provideGlobalMuteStateManager(): GlobalMuteStateManager = GlobalMuteStateManager()

    @Provides
    @Singleton
    fun provideScreenEventChannel(): ScreenEventChannel = ScreenEventChannel()

    /** The story pager's audio focus, which its volume keys and ringer receiver share. */
    @Provides
    @Singleton
    fun provideStoryAudioFocusManager(context: Context, globalMuteStateManager: GlobalMuteStateManager): AudioFocusManager =
        AudioFocusManager(context, globalMuteStateManager)

    @Provides
    @Singleton
    fun provideAdsPort(): AdsPort = AdsPortImpl()

    /**
     * The SDK's one story player, which the story pager and its pages take in turn; it plays through
     * the playback cache factory, as the video preloader names it.
     */
    @Provides
    @Singleton
    fun provideStorytellerPlayer(
        context: Context,
        logger: BaseLogger,
        preloadManager: PreloadManager,
        priorityTaskManager: PriorityTaskManager,
        playbackDataSourceFactory: CacheDataSource.Factory,
        scope: CoroutineScope,
    ): PlayerBase = StorytellerPlayer(context, logger, preloadManager, priorityTaskManager, playbackDataSourceFactory, scope)

    /** The SDK's ads endpoint (clip and story ads) on its API service, for the current user. */
    @Provides
    fun provideAdsApi(api: StorytellerApiService, userService: UserService): AdsApi = AdsStorage(api, userService)

    /**
     * The clip list's ad between clips: from the SDK's ads endpoint (the app's delegate or its GAM
     * modules where the settings say so), as the decompiled ads repository factory builds it.
     */
    @Provides
    fun provideLoadClipAdUseCase(
        adsApi: AdsApi,
        logger: BaseLogger,
        adContextProvider: AdContextProvider,
        adsPort: AdsPort,
        scope: CoroutineScope,
        settingsRepository: SettingsRepository2,
    ): LoadClipAdUseCase = LoadClipAdUseCase(
        ClipsAdRequestFactory(
            StorytellerAdsRepository(
                adsApi, StorytellerDelegateProvider(), logger, adContextProvider, adsPort, scope
            )
        ),
        settingsRepository,
        GamRepositoryHolder(adsPort),
    )

    /** The one set of user attributes the app edits through Storyteller.user. */
    @Provides
    fun provideUserAttributes(): StorytellerUserAttributes = Storyteller.user
}
