package com.torsano.data

import android.content.Context
import coil.ImageLoader
import coil.request.Disposable
import com.getstoryteller.media3.common.PriorityTaskManager
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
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
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.AnalyticsUseCase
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
 * cases, and the analytics sink with the interaction queue and its daemons.
 */
@Module
@DisableInstallInCheck
internal object StorytellerStoriesModule {
    @Provides
    @Singleton
    fun readStatusService(preferences: PreferenceStorage, json: Json): ReadStatusService =
        ReadStatusServiceImpl(preferences, json)

    @Provides
    @Singleton
    fun clipLikeService(): InMemoryClipLikeService = InMemoryClipLikeService()

    @Provides
    @Singleton
    fun clipShareService(): InMemoryClipShareService = InMemoryClipShareService()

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

    @Provides
    @Singleton
    fun imagePreloader(
        context: Context,
        statusRepo: StatusRepository,
        coilRequestWatcher: EntryStore<Preloadable, Disposable>,
        imageLoader: ImageLoader,
    ): ImagePreloaderApi = ImagePreloader(context, statusRepo, coilRequestWatcher, imageLoader)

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

    @Provides
    @Singleton
    fun loadingManager(
        context: Context,
        imagePreloader: ImagePreloaderApi,
        videoPreloader: PreloadManager,
        coilRequestWatcher: EntryStore<Preloadable, Disposable>,
        imageLoader: ImageLoader,
    ): LoadingManager = LoadingManager(context, imagePreloader, videoPreloader, coilRequestWatcher, imageLoader)

    @Provides
    fun markPageAsReadUseCase(statusRepo: StatusRepository): MarkPageAsReadUseCase = MarkPageAsReadUseCase(statusRepo)

    @Provides
    fun initialPageResolver(): InitialPageResolver = InitialPageResolver

    @Provides
    fun orderStoriesUseCase(): OrderStoriesUseCase = OrderStoriesUseCase()

    @Provides
    fun pollInteractionUseCases(statusRepo: StatusRepository, analytics: AnalyticsEventSink): PollInteractionUseCases =
        PollInteractionUseCases(SavePollAnswerUseCase(statusRepo), analytics)

    @Provides
    fun quizInteractionUseCases(statusRepo: StatusRepository, analytics: AnalyticsEventSink): QuizInteractionUseCases =
        QuizInteractionUseCases(SaveQuizAnswerUseCase(statusRepo), analytics)

    /** The tracked activities wait in its queues until the daemons send them. */
    @Provides
    @Singleton
    fun interactionService(): InteractionService = InteractionComponent()

    @Provides
    @Singleton
    fun apiService(retrofit: Retrofit): StorytellerApiService = retrofit.create(StorytellerApiService::class.java)

    @Provides
    @Singleton
    fun activityDaemons(
        interactionService: InteractionService,
        apiService: StorytellerApiService,
        httpClient: OkHttpClient,
        logger: BaseLogger,
        context: Context,
    ): ActivityDaemons = ActivityDaemons(interactionService, apiService, httpClient, logger, context)

    @Provides
    fun analyticsEventSink(
        interactionService: InteractionService,
        userService: UserService,
        activityDaemons: ActivityDaemons,
    ): AnalyticsEventSink = AnalyticsUseCase(interactionService, userService, activityDaemons)
}
