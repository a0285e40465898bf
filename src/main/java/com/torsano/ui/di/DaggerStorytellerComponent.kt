/*
 * Assembles one app-wide object graph from a single Android Context. The init block wires
 * providers for logging, video and HTTP data sources, storage, stories, preloading, images, audio,
 * networking through one OkHttpClient and Retrofit, user and settings data, clips, cards,
 * analytics and pager pages. Most providers are DoubleCheck wrappers, so each object is built on
 * its first get() and then reused by every consumer. Page and use-case factories are held as plain
 * objects or in InstanceFactory. Every provider is a public @JvmField that callers read directly,
 * and three helpers build ActionManager, ClipRepositoryImpl and CardRepositoryImpl by hand from
 * the cached providers.
 */
package com.torsano.ui.di

import android.content.Context
import com.torsano.cliprefactoring.data.cache.ClipCacheFactory
import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSource
import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSourceFactory
import com.torsano.cliprefactoring.data.datasource.clip.ClipRemoteDataSource
import com.torsano.cliprefactoring.data.datasource.clip.ClipRemoteDataSourceFactory
import com.torsano.cliprefactoring.data.remote.api.ClipApi
import com.torsano.cliprefactoring.data.repository.ClipRepositoryFactory
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.providers.ClipProvidersFactory
import com.torsano.cliprefactoring.domain.usecase.clip.ClipLikeUseCaseFactory
import com.torsano.cliprefactoring.domain.usecase.clip.ClipShareUseCaseFactory
import com.torsano.cliprefactoring.domain.usecase.clip.ClipViewedUseCaseFactory
import com.torsano.cliprefactoring.domain.usecase.clip.HasClipContentUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.HasClipContentUseCaseFactory
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitlePreferenceFactory
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleStateFactory
import com.torsano.cliprefactoring.presentation.ClipPresentationFactory
import com.torsano.cliprefactoring.presentation.clip.utils.ClipUtilsFactory
import com.torsano.data.ConfigurationFactory
import com.torsano.data.ads.AdsCacheFactory
import com.torsano.data.ads.AdsConfigFactory
import com.torsano.data.ads.AdsTrackerFactory
import com.torsano.data.clips.ClipsCategoriesFactory
import com.torsano.data.download.DownloadManagerFactory
import com.torsano.data.interactions.InteractionsRepositoryFactory
import com.torsano.data.interactions.InteractionsSourceFactory
import com.torsano.data.interactions.daemons.InteractionsDaemonFactory
import com.torsano.data.platform.BaseLogger
import com.torsano.data.platform.BaseLoggerFactory
import com.torsano.data.preloading.ImagePreloaderFactory
import com.torsano.data.preloading.PreloaderFactory
import com.torsano.data.settings.SettingsRemoteSourceFactory
import com.torsano.data.settings.SettingsRepository
import com.torsano.data.settings.SettingsRepositoryFactory
import com.torsano.data.storage.StorageFactory
import com.torsano.data.storage.UserService
import com.torsano.data.storage.UserServiceFactory
import com.torsano.data.stories.StoriesAnalyticsSourceFactory
import com.torsano.data.stories.StoriesDataSourceFactory
import com.torsano.data.stories.StoriesRepositoryFactory
import com.torsano.data.stories.StoriesSourceFactory
import com.torsano.data.stories.StoryStateFactory
import com.torsano.device.userattibutes.DeviceAttributesFactory
import com.torsano.device.userattibutes.FollowedCategoriesStore
import com.torsano.device.userattibutes.FollowedCategoriesStoreFactory
import com.torsano.domain.ads.ports.AdsPortFactory
import com.torsano.domain.audio.AudioManagerFactory
import com.torsano.domain.audio.AudioSettingsFactory
import com.torsano.domain.audio.AudioStateFactory
import com.torsano.domain.repositories.AttributesRepository
import com.torsano.domain.repositories.AttributesRepositoryFactory
import com.torsano.domain.usecases.analytics.AnalyticsTrackerFactory
import com.torsano.ui.di.modules.AnalyticsUseCaseFactory
import com.torsano.domain.usecases.analytics.ClipAnalyticsFactory
import com.torsano.domain.usecases.analytics.StoryAnalyticsFactory
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.domain.usecases.attributes.StorytellerUserAttributesFactory
import com.torsano.domain.usecases.card.CardClickUseCaseFactory
import com.torsano.domain.usecases.card.CardImpressionUseCaseFactory
import com.torsano.domain.usecases.clip.ClipSettingsUseCaseFactory
import com.torsano.domain.usecases.interactions.ClipInteractionUseCaseFactory
import com.torsano.domain.usecases.interactions.InteractionUseCasesFactory
import com.torsano.domain.usecases.interactions.StoryInteractionsFactory
import com.torsano.domain.usecases.settings.SettingsUseCaseFactory
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleUseCaseFactory
import com.torsano.remote.api.interceptors.StorytellerApiInterceptorFactory
import com.torsano.remote.card.CardApi
import com.torsano.remote.card.CardCache
import com.torsano.remote.card.CardCacheFactory
import com.torsano.remote.card.CardRepositoryFactory
import com.torsano.remote.card.CardRepositoryImpl
import com.torsano.remote.card.CardsLocalDataSourceFactory
import com.torsano.remote.card.CardsLocalDataSourceImpl
import com.torsano.remote.card.CardsRemoteDataSourceFactory
import com.torsano.remote.card.CardsRemoteDataSourceImpl
import com.torsano.remote.search.SearchRepositoryFactory
import com.torsano.remote.search.SearchServiceFactory
import com.torsano.ui.bottomsheet.BottomSheetHelperFactory
import com.torsano.ui.common.ContentPreloaderFactory
import com.torsano.ui.common.ContextFactory
import com.torsano.ui.common.ContextHolder
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.compose.components.cards.ActionManager_Factory
import com.torsano.ui.compose.viewmodel.StorytellerTileAnimationController_Factory
import com.torsano.ui.customviews.VideoDataSourceFactory
import com.torsano.ui.debugtools.DebugToolsFactory
import com.torsano.ui.di.compose.clips.ClipApiFactory
import com.torsano.ui.di.modules.AdsApiFactory
import com.torsano.ui.di.modules.AnalyticsApiFactory
import com.torsano.ui.di.modules.ApiConfigFactory
import com.torsano.domain.audio.AudioPlayerFactory
import com.torsano.ui.di.modules.BackendApiFactory
import com.torsano.ui.di.modules.CacheDataSourceFactory
import com.torsano.ui.di.modules.CardApiFactory
import com.torsano.ui.di.modules.DeviceInfoFactory
import com.torsano.ui.di.modules.DispatchersProviderFactory
import com.torsano.ui.di.modules.DownloadDataSourceFactory
import com.torsano.ui.di.modules.EngagementApiFactory
import com.torsano.ui.di.modules.EventTrackerFactory
import com.torsano.ui.di.modules.HttpDataSourceFactory
import com.torsano.ui.di.modules.ImageDiskCacheFactory
import com.torsano.ui.di.modules.ImageLoaderFactory
import com.torsano.ui.di.modules.ImageMemoryCacheFactory
import com.torsano.ui.di.modules.ImmediateDispatcherFactory
import com.torsano.ui.di.modules.InterceptorListFactory
import com.torsano.ui.di.modules.MediaSourceBuilderFactory
import com.torsano.ui.di.modules.NetworkCacheFactory
import com.torsano.ui.di.modules.OkHttpClientBuilderFactory
import com.torsano.ui.di.modules.PriorityDataSourceFactory
import com.torsano.ui.di.modules.RatingsApiFactory
import com.torsano.ui.di.modules.RetrofitFactory
import com.torsano.ui.di.modules.SearchApiFactory
import com.torsano.ui.di.modules.SerializerConfigFactory
import com.torsano.ui.di.modules.SerializerFactory
import com.torsano.ui.di.modules.SettingsApiFactory
import com.torsano.ui.di.modules.StatusCollectionModuleFactory
import com.torsano.ui.di.modules.StatusContentDaoFactory
import com.torsano.ui.di.modules.StorageConfigFactory
import com.torsano.ui.di.modules.VideoCacheDataSourceFactory
import com.torsano.ui.di.modules.VideoCacheFactory
import com.torsano.ui.link.LinkHolder
import com.torsano.ui.link.LinkHolderFactory
import com.torsano.ui.list.StorytellerSearchDelegate_Factory
import com.torsano.ui.list.clips.StorytellerClipsControllerManager_Factory
import com.torsano.ui.onboarding.OnboardingDependenciesFactory
import com.torsano.ui.onboarding.OnboardingDependencyHolder_Factory
import com.torsano.ui.pager.PagerDependenciesFactory
import com.torsano.ui.pager.PagerDependenciesFactoryImpl
import com.torsano.ui.pager.PagerPageFactory
import com.torsano.ui.pager.PagerPageFactoryImpl
import com.torsano.ui.pager.delegates.PagerDelegateFactory
import com.torsano.ui.pager.pages.AudioPageFactory
import com.torsano.ui.pager.pages.AudioPageFactoryImpl
import com.torsano.ui.pager.pages.EngagementPageFactory
import com.torsano.ui.pager.pages.EngagementPageFactoryImpl
import com.torsano.ui.pager.pages.PreloadingPageFactory
import com.torsano.ui.pager.pages.PreloadingPageFactoryImpl
import com.torsano.ui.pager.pages.StoryPageFactory
import com.torsano.ui.pager.pages.StoryPageFactoryImpl
import com.torsano.ui.pager.pages.VideoPageFactory
import com.torsano.ui.pager.pages.VideoPageFactoryImpl
import com.torsano.ui.pager.screenevents.ScreenEventsFactory

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.Providers

import retrofit2.Retrofit

/**
 * The constructor's Context is the only external input; every other object here comes from module
 * factories fed with it or with each other. All wiring happens in init, and most objects appear
 * only when a provider's get() is first called.
 */
class DaggerStorytellerComponent(
    @JvmField val context: Context,
) : ComponentScope {
    @JvmField val self: DaggerStorytellerComponent = this
    /**
     * Provider<*> fields return Any? from get(), so every reader casts to the concrete type, as
     * the create methods below do; a mismatched cast fails with ClassCastException at the call
     * site rather than when the graph is wired.
     */
    @JvmField val baseLoggerProvider: Provider<*>
    @JvmField val dispatchersProvider: Provider<*>
    @JvmField val immediateDispatcherProvider: Provider<*>
    @JvmField val loggingProvider: Provider<*>
    @JvmField val screenEventsProvider: Provider<*>
    /**
     * InstanceFactory around the constructor's context, so factories can take the Context as they
     * take any provider; its get() returns that same Context object every time.
     */
    @JvmField val contextFactory: InstanceFactory<Context>
    @JvmField val videoCacheProvider: Provider<*>
    @JvmField val httpDataSourceProvider: Provider<*>
    @JvmField val interceptorListProvider: Provider<*>
    @JvmField val videoCacheDataSourceProvider: Provider<*>
    @JvmField val cacheDataSourceProvider: Provider<*>
    @JvmField val backendApiProvider: Provider<*>
    @JvmField val apiConfigProvider: Provider<*>
    @JvmField val storageConfigProvider: Provider<*>
    @JvmField val storageProvider: Provider<*>
    @JvmField val storiesRepositoryProvider: Provider<*>
    @JvmField val storiesSourceProvider: Provider<*>
    @JvmField val storiesDataSourceProvider: Provider<*>
    @JvmField val preloaderProvider: Provider<*>
    @JvmField val videoDataSourceProvider: Provider<*>
    @JvmField val userStorageProvider: Provider<*>
    /**
     * Unlike the DoubleCheck fields, InstanceFactory fields hold an object fixed during init, and
     * get() returns that object itself, here a factory, so nothing it produces is cached at this
     * level.
     */
    @JvmField val onboardingFactoryProvider: InstanceFactory<*>
    @JvmField val linkHolderFactoryProvider: InstanceFactory<*>
    @JvmField val imageMemoryCacheProvider: Provider<*>
    @JvmField val imageLoaderProvider: Provider<*>
    @JvmField val contentPreloaderProvider: Provider<*>
    @JvmField val interactionsSourceProvider: Provider<*>
    @JvmField val interactionsRepositoryProvider: Provider<*>
    @JvmField val audioSettingsProvider: Provider<*>
    @JvmField val audioStateProvider: Provider<*>
    @JvmField val audioManagerProvider: Provider<*>
    @JvmField val audioPlayerProvider: Provider<*>
    @JvmField val pagerDependenciesFactoryProvider: InstanceFactory<*>
    @JvmField val debugToolsProvider: Provider<*>
    @JvmField val adsPortProvider: Provider<*>
    @JvmField val deviceInfoProvider: Provider<*>
    @JvmField val apiInterceptorProvider: Provider<*>
    @JvmField val okHttpClientProvider: Provider<*>
    @JvmField val retrofitProvider: Provider<*>
    @JvmField val searchApiProvider: Provider<*>
    @JvmField val searchServiceProvider: Provider<*>
    @JvmField val deviceAttributesProvider: Provider<*>
    @JvmField val followedCategoriesProvider: Provider<*>
    @JvmField val settingsApiProvider: Provider<*>
    @JvmField val storyStateProvider: Provider<*>
    /**
     * Kept as the bare factory without a DoubleCheck wrapper, so this component caches nothing it
     * produces; it is handed to UserServiceFactory as a dependency.
     */
    @JvmField val storyInteractionsFactory: StoryInteractionsFactory
    @JvmField val clipCacheProvider: Provider<*>
    @JvmField val userServiceProvider: Provider<*>
    @JvmField val settingsRemoteSourceProvider: Provider<*>
    /**
     * Wraps the same storageFactory as storageProvider and userStorageProvider, but in a separate
     * DoubleCheck that keeps its own cached value.
     */
    @JvmField val settingsStorageProvider: Provider<*>
    @JvmField val settingsRepositoryProvider: Provider<*>
    @JvmField val clipDataSourceProvider: Provider<*>
    @JvmField val attributesRepositoryProvider: Provider<*>
    @JvmField val userAttributesProvider: Provider<*>
    @JvmField val searchRepositoryProvider: Provider<*>
    @JvmField val downloadManagerProvider: Provider<*>
    @JvmField val bottomSheetHelperProvider: Provider<*>
    /**
     * Bare factory, like the local subtitlePreferenceFactory, but kept as a field; of the three
     * subtitle dependencies only subtitleUseCaseProvider is cached.
     */
    @JvmField val subtitleStateFactory: SubtitleStateFactory
    @JvmField val subtitleUseCaseProvider: Provider<*>
    @JvmField val pagerPageFactoryProvider: InstanceFactory<*>
    @JvmField val videoPageFactoryProvider: InstanceFactory<*>
    @JvmField val storyPageFactoryProvider: InstanceFactory<*>
    @JvmField val preloadingPageFactoryProvider: InstanceFactory<*>
    @JvmField val engagementPageFactoryProvider: InstanceFactory<*>
    @JvmField val audioPageFactoryProvider: InstanceFactory<*>
    @JvmField val clipProvidersProvider: Provider<*>
    @JvmField val analyticsApiProvider: Provider<*>
    @JvmField val interactionsDaemonProvider: Provider<*>
    @JvmField val analyticsUseCaseProvider: Provider<*>
    @JvmField val configurationProvider: Provider<*>
    @JvmField val adsConfigProvider: Provider<*>
    @JvmField val serializerConfigProvider: Provider<*>
    @JvmField val storiesAnalyticsProvider: Provider<*>
    @JvmField val cardApiProvider: Provider<*>
    @JvmField val cardCacheProvider: Provider<*>
    /**
     * Neither is wrapped in DoubleCheck, so the component caches nothing they produce; both
     * receive the same clipLikeUseCaseFactory, which reads from the uncached
     * clipRepositoryFactory.
     */
    @JvmField val interactionUseCasesFactory: InteractionUseCasesFactory
    @JvmField val clipInteractionUseCaseFactory: ClipInteractionUseCaseFactory
    @JvmField val tileAnimationControllerProvider: Provider<*>
    @JvmField val clipsControllerManagerProvider: Provider<*>
    @JvmField val statusContentDaoProvider: Provider<*>
    @JvmField val eventTrackerProvider: Provider<*>
    @JvmField val pagerDelegateProvider: Provider<*>
    @JvmField val adsCacheProvider: Provider<*>
    @JvmField val downloadDataSourceProvider: Provider<*>
    @JvmField val adsApiProvider: Provider<*>
    @JvmField val clipsCategoriesProvider: Provider<*>
    @JvmField val adsTrackerProvider: Provider<*>
    @JvmField val clipAnalyticsProvider: Provider<*>
    @JvmField val engagementApiProvider: Provider<*>
    @JvmField val ratingsApiProvider: Provider<*>
    @JvmField val mediaSourceBuilderProvider: Provider<*>
    @JvmField val storyAnalyticsProvider: Provider<*>
    @JvmField val clipUtilsProvider: Provider<*>
    @JvmField val clipPresentationProvider: Provider<*>

    /**
     * Kotlin forbids reading these vals before they are assigned, so each provider must be
     * assigned before any later factory takes it, and moving a line above its dependencies fails
     * to compile. DoubleCheck.provider only wraps a factory: its first get() runs the factory once
     * under a lock and later calls return the stored object, so the order of these lines does not
     * fix the order in which objects are created.
     */
    init {
        // Wired first because the logger feeds more than a dozen later factories, among them
        // logging, preloading, the API interceptor, downloads, pages and the interactions daemon.
        baseLoggerProvider = DoubleCheck.provider(Providers.asDaggerProvider(BaseLoggerFactory.INSTANCE))
        // A local rather than a field, so loggingProvider is its only holder; it receives this
        // component as its argument.
        val dataSourceProvider = DataSourceProvider(this)
        dispatchersProvider = DoubleCheck.provider(Providers.asDaggerProvider(DispatchersProviderFactory.INSTANCE))
        // The factory receives the dispatchersProvider wrapper, not a dispatcher, so the immediate
        // dispatcher is derived from the one cached dispatchers object that the public field also
        // returns.
        immediateDispatcherProvider = DoubleCheck.provider(Providers.asDaggerProvider(ImmediateDispatcherFactory(dispatchersProvider)))
        // Combines the base logger, the local data source provider and the immediate dispatcher;
        // clipsControllerManagerProvider is the only factory in this file that reads it.
        loggingProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                StorytellerLoggingFactory(
                    baseLoggerProvider,
                    dataSourceProvider,
                    immediateDispatcherProvider
                )
            )
        )
        screenEventsProvider = DoubleCheck.provider(Providers.asDaggerProvider(ScreenEventsFactory.INSTANCE))
        contextFactory = InstanceFactory.create(context)
        // The video cache and the HTTP source are each cached once and shared:
        // cacheDataSourceProvider and videoCacheDataSourceProvider read the same video cache, and
        // the HTTP source also feeds the priority source, the preloader and downloads.
        videoCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(VideoCacheFactory(contextFactory)))
        httpDataSourceProvider = DoubleCheck.provider(Providers.asDaggerProvider(HttpDataSourceFactory(contextFactory)))
        interceptorListProvider = DoubleCheck.provider(Providers.asDaggerProvider(InterceptorListFactory.INSTANCE))
        // Local, used only by videoCacheDataSourceProvider. That source reads through this
        // priority layer over HTTP, while cacheDataSourceProvider below reads the same video cache
        // straight over httpDataSourceProvider.
        val priorityDataSourceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                PriorityDataSourceFactory(
                    httpDataSourceProvider,
                    interceptorListProvider
                )
            )
        )
        videoCacheDataSourceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                VideoCacheDataSourceFactory(
                    videoCacheProvider,
                    priorityDataSourceProvider
                )
            )
        )
        cacheDataSourceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                CacheDataSourceFactory(
                    videoCacheProvider,
                    httpDataSourceProvider
                )
            )
        )
        // The backend choice feeds apiConfigProvider, which in turn reaches the preloader, the
        // video data source, Retrofit and the user attributes.
        backendApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(BackendApiFactory.INSTANCE))
        apiConfigProvider = DoubleCheck.provider(Providers.asDaggerProvider(ApiConfigFactory(backendApiProvider)))
        storageConfigProvider = DoubleCheck.provider(Providers.asDaggerProvider(StorageConfigFactory.INSTANCE))
        // Kept in a local because three separate DoubleCheck wrappers are built over it:
        // storageProvider, userStorageProvider and settingsStorageProvider. Each wrapper stores
        // its own result, so storageFactory.get() may run once per wrapper, and the three fields
        // are cached independently of one another.
        val storageFactory = StorageFactory(contextFactory, storageConfigProvider)
        storageProvider = DoubleCheck.provider(Providers.asDaggerProvider(storageFactory))
        storiesRepositoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(StoriesRepositoryFactory.INSTANCE))
        storiesSourceProvider = DoubleCheck.provider(Providers.asDaggerProvider(StoriesSourceFactory.INSTANCE))
        // Story data combines the storage, repository and source singletons; this provider is
        // reused by the video and image preloaders, both story interaction factories and
        // ClipInteractionUseCaseFactory.
        storiesDataSourceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                StoriesDataSourceFactory(
                    storageProvider,
                    storiesRepositoryProvider,
                    storiesSourceProvider
                )
            )
        )
        // The video preloader takes both cache-backed sources and raw HTTP, plus the API config,
        // logger, interceptors and story data; the content preloader, the video data source and
        // the preloading page factory all share its one cached instance.
        val preloaderFactory = PreloaderFactory(
            videoCacheDataSourceProvider,
            cacheDataSourceProvider,
            httpDataSourceProvider,
            apiConfigProvider,
            baseLoggerProvider,
            interceptorListProvider,
            storiesDataSourceProvider
        )
        preloaderProvider = DoubleCheck.provider(Providers.asDaggerProvider(preloaderFactory))
        // Video sources read through cacheDataSourceProvider and the preloader, not through the
        // priority-backed videoCacheDataSourceProvider. The onboarding, video, story, preloading,
        // engagement and audio page factories all take this one provider.
        videoDataSourceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                VideoDataSourceFactory(
                    contextFactory,
                    baseLoggerProvider,
                    preloaderProvider,
                    interceptorListProvider,
                    cacheDataSourceProvider,
                    apiConfigProvider
                )
            )
        )
        // The storage read by onboarding, audio settings and state, debug tools, the API
        // interceptor, Retrofit, the user service, subtitles and story interactions; its
        // DoubleCheck is separate from storageProvider's.
        userStorageProvider = DoubleCheck.provider(storageFactory)
        val onboardingDependenciesFactory = OnboardingDependenciesFactory(
            screenEventsProvider,
            videoDataSourceProvider,
            userStorageProvider
        )
        // The onboarding factory is created now and wrapped, so onboardingFactoryProvider returns
        // this one OnboardingDependencyHolder_Factory on every get().
        onboardingFactoryProvider = InstanceFactory.create(OnboardingDependencyHolder_Factory(onboardingDependenciesFactory))
        // Bare factory shared by LinkHolder and ActionManager_Factory; createActionManager instead
        // builds a ContextHolder straight from the context.
        val contextHolderFactory = ContextFactory(contextFactory)
        // Constructed here during init, not on first use; LinkHolderFactory receives this one
        // instance.
        val linkHolder = LinkHolder(contextHolderFactory)
        linkHolderFactoryProvider = InstanceFactory.create(LinkHolderFactory(linkHolder))
        // Cached disk cache for HTTP responses; the image loader and the OkHttpClient both start
        // from builders made by okHttpClientBuilderFactory, which reads this provider.
        val networkCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(NetworkCacheFactory(contextFactory)))
        // Left unwrapped, so every get() runs the factory again; ImageLoaderFactory and
        // OkHttpClientFactory each make their own call, while the network cache beneath them stays
        // the one cached object.
        val okHttpClientBuilderFactory = OkHttpClientBuilderFactory(networkCacheProvider)
        imageMemoryCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(ImageMemoryCacheFactory(contextFactory)))
        val imageDiskCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(ImageDiskCacheFactory(contextFactory)))
        // The image loader layers the memory and disk image caches over an OkHttp builder; the
        // image preloader and the content preloader both read this one loader.
        imageLoaderProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                ImageLoaderFactory(
                    contextFactory,
                    okHttpClientBuilderFactory,
                    imageMemoryCacheProvider,
                    imageDiskCacheProvider
                )
            )
        )
        // Local: only contentPreloaderProvider reads it, so image preloading and content
        // preloading share one image loader.
        val imagePreloaderProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                ImagePreloaderFactory(
                    contextFactory,
                    storiesDataSourceProvider,
                    imageLoaderProvider
                )
            )
        )
        // Joins image and video preloading behind one object; the pager page and story page
        // factories receive it.
        contentPreloaderProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                ContentPreloaderFactory(
                    contextFactory,
                    imagePreloaderProvider,
                    preloaderProvider,
                    imageLoaderProvider
                )
            )
        )
        interactionsSourceProvider = DoubleCheck.provider(Providers.asDaggerProvider(InteractionsSourceFactory.INSTANCE))
        // Interaction records reach the pager dependencies, the user service, the interactions
        // daemon and each analytics and event tracker provider, all through this one cached
        // repository.
        interactionsRepositoryProvider = DoubleCheck.provider(InteractionsRepositoryFactory(interactionsSourceProvider))
        // Audio settings and state both read userStorageProvider; AudioManagerFactory combines
        // them, and the player, pager dependencies, user service and the story and audio pages all
        // share that manager.
        audioSettingsProvider = DoubleCheck.provider(Providers.asDaggerProvider(AudioSettingsFactory(userStorageProvider)))
        audioStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(AudioStateFactory(userStorageProvider)))
        audioManagerProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                AudioManagerFactory(
                    audioSettingsProvider,
                    audioStateProvider
                )
            )
        )
        audioPlayerProvider = DoubleCheck.provider(Providers.asDaggerProvider(AudioPlayerFactory(contextFactory, audioManagerProvider)))
        val pagerDependenciesFactory = PagerDependenciesFactory(
            interactionsRepositoryProvider,
            screenEventsProvider,
            audioManagerProvider,
            audioPlayerProvider
        )
        // The provider returns this PagerDependenciesFactoryImpl object itself on every get(), not
        // a fresh set of pager dependencies.
        pagerDependenciesFactoryProvider = InstanceFactory.create(PagerDependenciesFactoryImpl(pagerDependenciesFactory))
        debugToolsProvider = DoubleCheck.provider(DebugToolsFactory(userStorageProvider))
        adsPortProvider = DoubleCheck.provider(AdsPortFactory(baseLoggerProvider))
        deviceInfoProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceInfoFactory(contextFactory)))
        // The API interceptor reads user storage, the logger and device info; it is installed on
        // the shared OkHttpClient, so every Retrofit API below goes through it.
        apiInterceptorProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                StorytellerApiInterceptorFactory(
                    userStorageProvider,
                    baseLoggerProvider,
                    deviceInfoProvider
                )
            )
        )
        // OkHttpClientFactory.get() builds a new client on each call, so this DoubleCheck is what
        // makes Retrofit, the bottom sheet helper and the interactions daemon share one client and
        // its connection pool.
        okHttpClientProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                OkHttpClientFactory(
                    okHttpClientBuilderFactory,
                    apiInterceptorProvider
                )
            )
        )
        // One Retrofit instance, built from user storage, the shared client, the storage config
        // and the API config; the search, settings, analytics, card, ads, engagement, ratings and
        // clip APIs are all created from it.
        retrofitProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                RetrofitFactory(
                    userStorageProvider,
                    okHttpClientProvider,
                    storageConfigProvider,
                    apiConfigProvider
                )
            )
        )
        // searchApiProvider feeds both the search service and the search repository, each as a
        // separate cached object over the same API.
        searchApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(SearchApiFactory(retrofitProvider)))
        searchServiceProvider = DoubleCheck.provider(Providers.asDaggerProvider(SearchServiceFactory(searchApiProvider)))
        deviceAttributesProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceAttributesFactory(contextFactory)))
        followedCategoriesProvider = DoubleCheck.provider(Providers.asDaggerProvider(FollowedCategoriesStoreFactory(contextFactory)))
        settingsApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(SettingsApiFactory(retrofitProvider)))
        val storyStateFactoryProvider = Providers.asDaggerProvider(StoryStateFactory.INSTANCE)
        storyStateProvider = DoubleCheck.provider(storyStateFactoryProvider)
        // Bare factory handed to UserServiceFactory; it draws on user storage, story data, story
        // state, the stories source and the stories repository.
        storyInteractionsFactory = StoryInteractionsFactory(
            userStorageProvider,
            storiesDataSourceProvider,
            storyStateProvider,
            storiesSourceProvider,
            storiesRepositoryProvider
        )
        clipCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipCacheFactory.INSTANCE))
        // The user service gathers storage, device attributes, followed categories, interactions,
        // story interactions, the clip cache and audio. Settings, search, cards, clips, analytics,
        // ads tracking and events all read this one instance.
        userServiceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                UserServiceFactory(
                    userStorageProvider,
                    deviceAttributesProvider,
                    followedCategoriesProvider,
                    interactionsRepositoryProvider,
                    storyInteractionsFactory,
                    clipCacheProvider,
                    audioManagerProvider
                )
            )
        )
        // Settings and the user service form a chain: the remote settings source needs the user
        // service, and the settings repository below needs that source, so the user service has to
        // be wired first.
        settingsRemoteSourceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                SettingsRemoteSourceFactory(
                    settingsApiProvider,
                    userServiceProvider
                )
            )
        )
        // A third DoubleCheck over storageFactory, caching its own value apart from
        // storageProvider and userStorageProvider.
        settingsStorageProvider = DoubleCheck.provider(storageFactory)
        settingsRepositoryProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                SettingsRepositoryFactory(
                    settingsRemoteSourceProvider,
                    settingsStorageProvider
                )
            )
        )
        // Local clip storage backed by the same cached clip cache that the user service receives.
        clipDataSourceProvider = DoubleCheck.provider(ClipDataSourceFactory(clipCacheProvider))
        // Neither is wrapped, so nothing here caches the clip API or the remote source; the
        // attributes repository and clipRepositoryFactory both receive this same remote factory.
        val clipApiFactory = ClipApiFactory(retrofitProvider)
        val clipRemoteDataSourceFactory = ClipRemoteDataSourceFactory(clipApiFactory)
        // Attributes draw on device attributes, followed categories, settings and both clip
        // sources; StorytellerUserAttributesFactory then adds the API config on top.
        attributesRepositoryProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                AttributesRepositoryFactory(
                    deviceAttributesProvider,
                    followedCategoriesProvider,
                    settingsRepositoryProvider,
                    clipDataSourceProvider,
                    clipRemoteDataSourceFactory
                )
            )
        )
        // User attributes pair the attributes repository with the API config; search and the card
        // remote source read this one instance.
        userAttributesProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                StorytellerUserAttributesFactory(
                    attributesRepositoryProvider,
                    apiConfigProvider
                )
            )
        )
        // Search combines the search API with the user attributes and the user service.
        searchRepositoryProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                SearchRepositoryFactory(
                    searchApiProvider,
                    userAttributesProvider,
                    userServiceProvider
                )
            )
        )
        downloadManagerProvider = DoubleCheck.provider(Providers.asDaggerProvider(DownloadManagerFactory(contextFactory, baseLoggerProvider)))
        // The bottom sheet helper reuses the shared OkHttpClient, so its requests also pass
        // through the API interceptor.
        bottomSheetHelperProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                BottomSheetHelperFactory(
                    contextFactory,
                    okHttpClientProvider,
                    baseLoggerProvider
                )
            )
        )
        // All three subtitle dependencies read userStorageProvider; only the use case is cached,
        // while the preference and state factories stay bare.
        val subtitlePreferenceFactory = SubtitlePreferenceFactory(userStorageProvider)
        subtitleStateFactory = SubtitleStateFactory(userStorageProvider)
        subtitleUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(SubtitleUseCaseFactory(userStorageProvider)))
        // Bare, so the component keeps no clip repository. The content, like, share and viewed use
        // case factories each hold this factory, and createClipRepository builds the same six
        // dependencies by hand.
        val clipRepositoryFactory = ClipRepositoryFactory(
            clipRemoteDataSourceFactory,
            clipDataSourceProvider,
            attributesRepositoryProvider,
            userServiceProvider,
            settingsRepositoryProvider,
            followedCategoriesProvider
        )
        val hasClipContentUseCaseFactory = HasClipContentUseCaseFactory(clipRepositoryFactory)
        // The same three inputs that createActionManager passes by hand: a context holder, the
        // logger and a content-check use case over the clip repository.
        val actionManagerFactory = ActionManager_Factory(
            contextHolderFactory,
            baseLoggerProvider,
            hasClipContentUseCaseFactory
        )
        val settingsUseCaseFactory = SettingsUseCaseFactory(settingsRepositoryProvider)
        // Pager pages get preloading, downloads, logging, bottom sheets, all three subtitle
        // dependencies, action handling and settings.
        val pagerPageFactory = PagerPageFactory(
            contentPreloaderProvider,
            downloadManagerProvider,
            baseLoggerProvider,
            bottomSheetHelperProvider,
            subtitlePreferenceFactory,
            subtitleStateFactory,
            subtitleUseCaseProvider,
            actionManagerFactory,
            settingsUseCaseFactory
        )
        // Each page factory is wrapped in its Impl and then an InstanceFactory, so these providers
        // return the Impl objects themselves; the pages below share videoDataSourceProvider and
        // settingsRepositoryProvider.
        pagerPageFactoryProvider = InstanceFactory.create(PagerPageFactoryImpl(pagerPageFactory))
        val videoPageFactory = VideoPageFactory(videoDataSourceProvider, settingsRepositoryProvider)
        videoPageFactoryProvider = InstanceFactory.create(VideoPageFactoryImpl(videoPageFactory))
        val storyPageFactory = StoryPageFactory(
            contentPreloaderProvider,
            videoDataSourceProvider,
            baseLoggerProvider,
            settingsRepositoryProvider,
            audioManagerProvider
        )
        storyPageFactoryProvider = InstanceFactory.create(StoryPageFactoryImpl(storyPageFactory))
        val preloadingPageFactory = PreloadingPageFactory(
            settingsRepositoryProvider,
            videoDataSourceProvider,
            preloaderProvider
        )
        preloadingPageFactoryProvider = InstanceFactory.create(PreloadingPageFactoryImpl(preloadingPageFactory))
        val engagementPageFactory = EngagementPageFactory(videoDataSourceProvider, settingsRepositoryProvider)
        engagementPageFactoryProvider = InstanceFactory.create(EngagementPageFactoryImpl(engagementPageFactory))
        val audioPageFactory = AudioPageFactory(
            audioManagerProvider,
            videoDataSourceProvider,
            settingsRepositoryProvider
        )
        audioPageFactoryProvider = InstanceFactory.create(AudioPageFactoryImpl(audioPageFactory))
        clipProvidersProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipProvidersFactory.INSTANCE))
        analyticsApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(AnalyticsApiFactory(retrofitProvider)))
        // The daemon sends interaction records through the analytics API and the shared client;
        // the analytics use case, the event tracker and the clip and story analytics all take this
        // one cached daemon.
        val interactionsDaemonFactory = InteractionsDaemonFactory(
            interactionsRepositoryProvider,
            analyticsApiProvider,
            okHttpClientProvider,
            baseLoggerProvider,
            contextFactory
        )
        interactionsDaemonProvider = DoubleCheck.provider(Providers.asDaggerProvider(interactionsDaemonFactory))
        // The analytics use case, clip analytics and story analytics take the same trio of user
        // service, interactions repository and daemon, so each is a separate cached object over
        // the same shared state.
        analyticsUseCaseProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                AnalyticsUseCaseFactory(
                    userServiceProvider,
                    interactionsRepositoryProvider,
                    interactionsDaemonProvider
                )
            )
        )
        configurationProvider = DoubleCheck.provider(Providers.asDaggerProvider(ConfigurationFactory.INSTANCE))
        DoubleCheck.provider(Providers.asDaggerProvider(StorytellerSearchDelegate_Factory.create()))
        adsConfigProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsConfigFactory.INSTANCE))
        // Local: only serializerConfigProvider reads the serializer.
        val serializerProvider = DoubleCheck.provider(Providers.asDaggerProvider(SerializerFactory.INSTANCE))
        serializerConfigProvider = DoubleCheck.provider(Providers.asDaggerProvider(SerializerConfigFactory(serializerProvider)))
        storiesAnalyticsProvider = DoubleCheck.provider(Providers.asDaggerProvider(StoriesAnalyticsSourceFactory(analyticsApiProvider)))
        // Three clip use case factories over the one bare clipRepositoryFactory;
        // InteractionUseCasesFactory takes all three, and ClipInteractionUseCaseFactory takes the
        // like one.
        val clipLikeUseCaseFactory = ClipLikeUseCaseFactory(clipRepositoryFactory)
        val clipShareUseCaseFactory = ClipShareUseCaseFactory(clipRepositoryFactory)
        val clipViewedUseCaseFactory = ClipViewedUseCaseFactory(clipRepositoryFactory)
        cardApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(CardApiFactory(retrofitProvider)))
        // The card chain matches createCardRepository: remote data comes from the card API, user
        // attributes and user service, local data from the cached card cache, and
        // CardRepositoryFactory joins them.
        val cardsRemoteDataSourceFactory = CardsRemoteDataSourceFactory(
            cardApiProvider,
            userAttributesProvider,
            userServiceProvider
        )
        cardCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(CardCacheFactory.INSTANCE))
        val cardsLocalDataSourceFactory = CardsLocalDataSourceFactory(cardCacheProvider)
        val cardRepositoryFactory = CardRepositoryFactory(cardsRemoteDataSourceFactory, cardsLocalDataSourceFactory)
        val cardImpressionUseCaseFactory = CardImpressionUseCaseFactory(cardRepositoryFactory)
        val cardClickUseCaseFactory = CardClickUseCaseFactory(cardRepositoryFactory)
        // Gathers story analytics and data with the clip and card use cases; held bare, so the
        // component caches none of its products.
        interactionUseCasesFactory = InteractionUseCasesFactory(
            storiesAnalyticsProvider,
            storiesDataSourceProvider,
            baseLoggerProvider,
            storiesRepositoryProvider,
            userServiceProvider,
            clipLikeUseCaseFactory,
            clipShareUseCaseFactory,
            clipViewedUseCaseFactory,
            cardImpressionUseCaseFactory,
            cardClickUseCaseFactory
        )
        // Clip interactions take storageProvider, not userStorageProvider, so they read through a
        // different cached storage wrapper than most consumers.
        clipInteractionUseCaseFactory = ClipInteractionUseCaseFactory(
            storageProvider,
            storiesDataSourceProvider,
            clipLikeUseCaseFactory
        )
        DoubleCheck.provider(Providers.asDaggerProvider(AnalyticsTrackerFactory()))
        tileAnimationControllerProvider = DoubleCheck.provider(Providers.asDaggerProvider(StorytellerTileAnimationController_Factory.create()))
        clipsControllerManagerProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(StorytellerClipsControllerManager_Factory(loggingProvider))
        )
        // Local: the status collection module is read only by statusContentDaoProvider.
        val statusCollectionModuleProvider = DoubleCheck.provider(Providers.asDaggerProvider(StatusCollectionModuleFactory.INSTANCE))
        statusContentDaoProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                StatusContentDaoFactory(
                    statusCollectionModuleProvider,
                    baseLoggerProvider
                )
            )
        )
        // Event tracking adds device info to the same user service, interactions repository and
        // daemon that the analytics providers use.
        eventTrackerProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                EventTrackerFactory(
                    userServiceProvider,
                    interactionsRepositoryProvider,
                    interactionsDaemonProvider,
                    deviceInfoProvider
                )
            )
        )
        pagerDelegateProvider = DoubleCheck.provider(Providers.asDaggerProvider(PagerDelegateFactory.INSTANCE))
        adsCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsCacheFactory.INSTANCE))
        // Downloads read through the same cacheDataSourceProvider as video playback, with raw HTTP
        // alongside it.
        downloadDataSourceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                DownloadDataSourceFactory(
                    contextFactory,
                    cacheDataSourceProvider,
                    httpDataSourceProvider
                )
            )
        )
        adsApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsApiFactory(retrofitProvider)))
        // Clip categories derive from the followed-categories store that the user service, the
        // attributes repository and the clip repository also read.
        clipsCategoriesProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipsCategoriesFactory(followedCategoriesProvider)))
        // Ad tracking uses the analytics API, which story analytics and the interactions daemon
        // also use, together with the user service.
        adsTrackerProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                AdsTrackerFactory(
                    analyticsApiProvider,
                    userServiceProvider
                )
            )
        )
        DoubleCheck.provider(Providers.asDaggerProvider(ClipSettingsUseCaseFactory(userStorageProvider)))
        clipAnalyticsProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                ClipAnalyticsFactory(
                    userServiceProvider,
                    interactionsRepositoryProvider,
                    interactionsDaemonProvider
                )
            )
        )
        engagementApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(EngagementApiFactory(retrofitProvider)))
        ratingsApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(RatingsApiFactory(retrofitProvider)))
        // Media sources share cacheDataSourceProvider, and with it the one video cache, with
        // playback and downloads.
        mediaSourceBuilderProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                MediaSourceBuilderFactory(
                    contextFactory,
                    cacheDataSourceProvider
                )
            )
        )
        storyAnalyticsProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                StoryAnalyticsFactory(
                    userServiceProvider,
                    interactionsRepositoryProvider,
                    interactionsDaemonProvider
                )
            )
        )
        clipUtilsProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipUtilsFactory(contextFactory)))
        clipPresentationProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipPresentationFactory.INSTANCE))
    }

    companion object {
        @JvmStatic
        fun createActionManager(
            context: DaggerStorytellerComponent
        ): ActionManager {
            val contextHolder = ContextHolder(context.context)
            // The cast is needed because baseLoggerProvider is Provider<*>; it returns the same
            // cached logger as every other consumer.
            val logger = context.baseLoggerProvider.get() as BaseLogger
            val useCase = HasClipContentUseCase(context.createClipRepository())
            return ActionManager(
                contextHolder,
                logger,
                useCase
            )
        }
    }

    /**
     * Each call builds a new CardRepositoryImpl with new remote and local wrappers. The card API,
     * user attributes, user service and card cache come from DoubleCheck providers, so
     * repositories from different calls share the same card cache. The wiring matches
     * cardRepositoryFactory in init.
     */
    fun createCardRepository(): CardRepositoryImpl {
        return CardRepositoryImpl(
            CardsRemoteDataSourceImpl(
                this.cardApiProvider.get() as CardApi,
                this.userAttributesProvider.get() as StorytellerUserAttributes,
                this.userServiceProvider.get() as UserService
            ),
            CardsLocalDataSourceImpl(
                this.cardCacheProvider.get() as CardCache
            )
        )
    }

    /**
     * Builds a fresh ClipRepositoryImpl on each call, with the same six dependencies in the same
     * order as clipRepositoryFactory; only the remote source is new each time, and the rest are
     * the component's cached singletons.
     */
    fun createClipRepository(): ClipRepositoryImpl {
        val retrofit = retrofitProvider.get() as Retrofit
        // retrofit.create makes a ClipApi proxy on every call here instead of going through
        // clipApiFactory, still over the shared Retrofit and its single OkHttpClient.
        val clipApi = retrofit.create(ClipApi::class.java)
        Preconditions.b(clipApi)
        val remoteDataSource = ClipRemoteDataSource(clipApi)
        // Each cast names the concrete type that the provider is expected to hold; a mismatch
        // throws ClassCastException here.
        val clipDataSource = clipDataSourceProvider.get() as ClipDataSource
        val attributesRepository = attributesRepositoryProvider.get() as AttributesRepository
        val userService = userServiceProvider.get() as UserService
        val settingsRepository = settingsRepositoryProvider.get() as SettingsRepository
        val followedCategoriesStore = followedCategoriesProvider.get() as FollowedCategoriesStore
        return ClipRepositoryImpl(
            remoteDataSource,
            clipDataSource,
            attributesRepository,
            userService,
            settingsRepository,
            followedCategoriesStore
        )
    }
}
