/*
 * Wires the story and clip layers into one graph in which shared state lives in the singleton
 * bindings and the unscoped ones build fresh wrappers around them. Read status, likes and shares
 * are combined into one status repository, which the image and video preloaders and the poll, quiz
 * and read-page use cases all take. Analytics sinks put activities into the single interaction
 * service, whose queues the singleton daemons send out over the API service and HTTP client. Clip
 * feeds travel from the clip API through a new clip repository per use case, which writes into the
 * one shared clip cache.
 */
package com.torsano.data

import android.content.Context
import coil.ImageLoader
import coil.request.Disposable
import com.getstoryteller.media3.common.PriorityTaskManager
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.torsano.cliprefactoring.data.cache.ClipCache2
import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSource
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedRepositoryImpl
import com.torsano.cliprefactoring.data.remote.api.ClipApi
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetPagingConfigUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipPagingUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.FetchClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.data.interactions.InteractionComponent
import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.platform.BaseLogger
import com.torsano.data.preloading.ImagePreloader
import com.torsano.data.preloading.ImagePreloaderApi
import com.torsano.data.preloading.PreloadManager
import com.torsano.data.preloading.Preloadable
import com.torsano.data.preloading.VideoPreloader
import com.torsano.data.storage.PreferenceStorage
import com.torsano.data.storage.ReadStatusService
import com.torsano.data.storage.ReadStatusServiceImpl
import com.torsano.data.storage.UserService
import com.torsano.data.stories.InMemoryClipLikeService
import com.torsano.data.stories.InMemoryClipShareService
import com.torsano.data.stories.StatusRepository
import com.torsano.data.stories.UserStatusTracker
import com.torsano.data.settings.SettingsRepository2
import com.torsano.device.userattibutes.FollowedCategoriesStore
import com.torsano.device.userattibutes.UserAttributeStore
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.repositories.ClipRepositoryFacade
import com.torsano.domain.repositories.UserAttributesRepositoryImpl
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.AnalyticsUseCase
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsUseCase
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.domain.usecases.data.InitialPageResolver
import com.torsano.domain.usecases.data.OrderStoriesUseCase
import com.torsano.domain.usecases.interactions.MarkPageAsReadUseCase
import com.torsano.domain.usecases.interactions.PollInteractionUseCases
import com.torsano.domain.usecases.interactions.QuizInteractionUseCases
import com.torsano.domain.usecases.interactions.SavePollAnswerUseCase
import com.torsano.domain.usecases.interactions.SaveQuizAnswerUseCase
import com.torsano.remote.api.StorytellerApiService
import com.torsano.ui.common.EntryStore
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.common.ViewEventSink
import com.torsano.ui.common.ViewEventSinkImpl
import com.torsano.ui.di.modules.StorytellerMediaModule
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * What each data scope's StoriesDataModel is built from, once for the SDK (StorytellerComponent):
 * the read status kept on the device and the status tracker over it (StorageFactory,
 * StoriesDataSourceFactory), the image and video preloaders and the loading manager over them
 * (ImagePreloaderFactory, PreloaderFactory, ContentPreloaderFactory), the story interaction use
 * cases, and the analytics sink with the interaction queue and its daemons. Also the clip player's
 * inputs (ClipsDependencies): the clip feed cache and repository, the ad context and the clip (ad)
 * analytics, as the decompiled DaggerStorytellerComponent builds them.
 */
@Module
@DisableInstallInCheck
internal object StorytellerStoriesModule {
    /**
     * Singleton, so the read status written through one status repository is what every later
     * reader sees.
     */
    @Provides
    @Singleton
    fun readStatusService(preferences: PreferenceStorage, json: Json): ReadStatusService =
        ReadStatusServiceImpl(preferences, json)

    /**
     * Singleton, so the status repository and anything else that injects it hold the same like
     * instance.
     */
    @Provides
    @Singleton
    fun clipLikeService(): InMemoryClipLikeService = InMemoryClipLikeService()

    /**
     * Singleton for the same reason as the like service: one share instance behind the status
     * repository.
     */
    @Provides
    @Singleton
    fun clipShareService(): InMemoryClipShareService = InMemoryClipShareService()

    /**
     * Combines read status, likes and shares in one tracker; the preloaders and the interaction
     * use cases below all take this instance.
     */
    @Provides
    @Singleton
    fun statusRepository(
        readStatusService: ReadStatusService,
        clipLikeService: InMemoryClipLikeService,
        clipShareService: InMemoryClipShareService,
    ): StatusRepository = UserStatusTracker(readStatusService, clipLikeService, clipShareService)

    /** The image requests that preloading has running, by the item they load for. */
    @Provides
    @Singleton
    fun coilRequestWatcher(): EntryStore<Preloadable, Disposable> = EntryStore()

    /**
     * Gets the same request store instance as loadingManager, so the image requests it records
     * under a Preloadable are the ones the loading manager sees.
     */
    @Provides
    @Singleton
    fun imagePreloader(
        context: Context,
        statusRepo: StatusRepository,
        coilRequestWatcher: EntryStore<Preloadable, Disposable>,
        imageLoader: ImageLoader,
    ): ImagePreloaderApi = ImagePreloader(context, statusRepo, coilRequestWatcher, imageLoader)

    /**
     * Two CacheDataSource.Factory bindings come in: the named video cache one goes to downloading
     * and the unqualified one to playback, in that argument order.
     */
    @Provides
    @Singleton
    fun videoPreloader(
        @Named(StorytellerMediaModule.VIDEO_CACHE_DATA_SOURCE) downloadMediaSource: CacheDataSource.Factory,
        playbackMediaSource: CacheDataSource.Factory,
        httpDataSource: DefaultHttpDataSource.Factory,
        scope: CoroutineScope,
        logger: BaseLogger,
        taskManager: PriorityTaskManager,
        statusRepo: StatusRepository,
    ): PreloadManager = VideoPreloader(
        downloadMediaSource, playbackMediaSource, httpDataSource, scope, logger, taskManager, statusRepo,
    )

    /**
     * Builds the loading manager over both preloader singletons and the shared request store, so
     * it works on the same preloads they started.
     */
    @Provides
    @Singleton
    fun loadingManager(
        context: Context,
        imagePreloader: ImagePreloaderApi,
        videoPreloader: PreloadManager,
        coilRequestWatcher: EntryStore<Preloadable, Disposable>,
        imageLoader: ImageLoader,
    ): LoadingManager = LoadingManager(context, imagePreloader, videoPreloader, coilRequestWatcher, imageLoader)

    /**
     * Unscoped: a new use case on each injection, but always over the singleton status repository.
     */
    @Provides
    fun markPageAsReadUseCase(statusRepo: StatusRepository): MarkPageAsReadUseCase = MarkPageAsReadUseCase(statusRepo)

    /**
     * The expression names a Kotlin object, so every injection gets that one instance even without
     * a scope.
     */
    @Provides
    fun initialPageResolver(): InitialPageResolver = InitialPageResolver

    /**
     * Takes no dependencies; unscoped, so each injection gets a new instance.
     */
    @Provides
    fun orderStoriesUseCase(): OrderStoriesUseCase = OrderStoriesUseCase()

    /**
     * The save use case is built inline over the shared status repository, so poll answers land in
     * the same tracker as read status.
     */
    @Provides
    fun pollInteractionUseCases(statusRepo: StatusRepository, analytics: AnalyticsEventSink): PollInteractionUseCases =
        PollInteractionUseCases(SavePollAnswerUseCase(statusRepo), analytics)

    /**
     * Same shape as the poll binding: quiz answers are saved to the shared status repository and
     * reported through the analytics sink.
     */
    @Provides
    fun quizInteractionUseCases(statusRepo: StatusRepository, analytics: AnalyticsEventSink): QuizInteractionUseCases =
        QuizInteractionUseCases(SaveQuizAnswerUseCase(statusRepo), analytics)

    /** The tracked activities wait in its queues until the daemons send them. */
    @Provides
    @Singleton
    fun interactionService(): InteractionService = InteractionComponent()

    /**
     * Singleton, so retrofit.create runs once and every user shares one API proxy.
     */
    @Provides
    @Singleton
    fun apiService(retrofit: Retrofit): StorytellerApiService = retrofit.create(StorytellerApiService::class.java)

    /**
     * Singleton, so a single set of daemons drains the interaction service's queues with the
     * shared API service and HTTP client.
     */
    @Provides
    @Singleton
    fun activityDaemons(
        interactionService: InteractionService,
        apiService: StorytellerApiService,
        httpClient: OkHttpClient,
        logger: BaseLogger,
        context: Context,
    ): ActivityDaemons = ActivityDaemons(interactionService, apiService, httpClient, logger, context)

    /**
     * Unscoped: each injection builds a new AnalyticsUseCase, but all of them write to the same
     * interaction service and daemons.
     */
    @Provides
    fun analyticsEventSink(
        interactionService: InteractionService,
        userService: UserService,
        activityDaemons: ActivityDaemons,
    ): AnalyticsEventSink = AnalyticsUseCase(interactionService, userService, activityDaemons)

    /** The clip feeds kept in memory, shared by every clip screen. */
    @Provides
    @Singleton
    fun clipCache(): ClipCache2 = ClipCache2()

    /**
     * The clip data source wraps the single clip cache, so every clip repository built below reads
     * and writes the same feeds.
     */
    @Provides
    @Singleton
    fun clipDataSource(cache: ClipCache2): ClipDataSource = ClipFeedCacheImpl(cache)

    /**
     * Singleton, so the user attributes facade and each clip repository share one
     * followed-categories store.
     */
    @Provides
    @Singleton
    fun followedCategoriesStore(context: Context): FollowedCategoriesStore = FollowedCategoriesStore(context)

    /**
     * Builds a new UserAttributeStore here but shares the singleton followed-categories store, and
     * exposes both as the facade clip repositories read.
     */
    @Provides
    @Singleton
    fun clipRepositoryFacade(context: Context, followedCategories: FollowedCategoriesStore): ClipRepositoryFacade =
        UserAttributesRepositoryImpl(UserAttributeStore(context), followedCategories)

    /**
     * Unscoped, so retrofit.create runs again on every injection of the clip API.
     */
    @Provides
    fun clipApi(retrofit: Retrofit): ClipApi = retrofit.create(ClipApi::class.java)

    /** A new repository each time (createClipRepository); its cache is the shared one. */
    @Provides
    fun clipRepository(
        api: ClipApi,
        cacheDataSource: ClipDataSource,
        userAttributes: ClipRepositoryFacade,
        userService: UserService,
        settingsRepository: SettingsRepository2,
        followedCategories: FollowedCategoriesStore,
    ): ClipRepositoryImpl = ClipRepositoryImpl(
        ClipFeedRepositoryImpl(api), cacheDataSource, userAttributes, userService, settingsRepository, followedCategories,
    )

    /**
     * Singleton, so every clip screen asks one provider for ad context.
     */
    @Provides
    @Singleton
    fun adContextProvider(logger: BaseLogger): AdContextProvider = AdContextProvider(logger)

    /**
     * Unscoped like analyticsEventSink: a new clip analytics object over the same interaction
     * service, user service and daemons.
     */
    @Provides
    fun clipAnalyticsManager(
        interactionService: InteractionService,
        userService: UserService,
        activityDaemons: ActivityDaemons,
    ): ClipAnalyticsManager = ClipAnalyticsUseCase(interactionService, userService, activityDaemons)

    /**
     * Unscoped: ad analytics for clips follow the same path into the shared interaction queue as
     * the other sinks.
     */
    @Provides
    fun clipAdsAnalyticsTracker(
        interactionService: InteractionService,
        userService: UserService,
        activityDaemons: ActivityDaemons,
    ): ClipAdsAnalyticsTracker = ClipAdsAnalyticsUseCase(interactionService, userService, activityDaemons)

    /** One sink for the story player's events, so the pager and every story list see the same one. */
    @Provides
    @Singleton
    fun viewEventSink(): ViewEventSink = ViewEventSinkImpl()

    // The clips entry point's use cases (ClipsEntryPointSubcomponentImpl.createEntryPointViewModel), each on its own repository.
    @Provides
    fun getClipFeedUseCase(repository: ClipRepositoryImpl): GetClipFeedUseCase = GetClipFeedUseCase(repository)

    /**
     * ClipRepositoryImpl has no scope, so this use case gets a repository distinct from the other
     * clip use cases; only the cache under it is shared.
     */
    @Provides
    fun fetchClipFeedUseCase(repository: ClipRepositoryImpl): FetchClipFeedUseCase = FetchClipFeedUseCase(repository)

    /**
     * The paging config use case is built inline over the settings repository, next to a
     * repository of its own.
     */
    @Provides
    fun clipPagingUseCase(repository: ClipRepositoryImpl, settingsRepository: SettingsRepository2): ClipPagingUseCase =
        ClipPagingUseCase(repository, ClipGetPagingConfigUseCase(settingsRepository))

    /**
     * Unscoped: a new holder over the settings repository on each injection.
     */
    @Provides
    fun themeSettingsHolder(settingsRepository: SettingsRepository2): ThemeSettingsHolder = ThemeSettingsHolder(settingsRepository)
}
