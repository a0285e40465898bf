/*
 * Builds a child dependency graph for clip feeds, ads, stories, data, interactions and analytics
 * by chaining provider objects taken from a parent component. The constructor does all the wiring
 * in one pass. It copies parent providers into locals, wraps each new factory in DoubleCheck so
 * that its first result is cached for the life of this component, and hands those cached providers
 * to later factories. The constructor never calls get(), so no object is built until a consumer
 * first asks one of the field providers. themeUseCase is the only accessor here, and it builds a
 * new ThemeUseCase from the parent's settings provider on every call.
 */
package com.torsano.ui.di;

import com.torsano.data.DataChecker;
import com.torsano.data.DataScope;
import com.torsano.data.DataStateHolderFactory;
import com.torsano.data.FeedAdapter;
import com.torsano.data.InteractionsDataSourceFactory;
import com.torsano.data.InteractionsRepositoryFactory;
import com.torsano.data.UserDataRepositoryFactory;
import com.torsano.data.stories.StoryViewModelFactory;
import com.torsano.domain.clips.ClipCacheFactory;
import com.torsano.domain.clips.ClipCollectorFactory;
import com.torsano.domain.clips.ClipCounterFactory;
import com.torsano.domain.clips.ClipDetailsUseCaseFactory;
import com.torsano.domain.clips.ClipEmptyProvider;
import com.torsano.domain.clips.ClipFilterFactory;
import com.torsano.domain.clips.ClipLoaderFactory;
import com.torsano.domain.clips.ClipManagerFactory;
import com.torsano.domain.clips.ClipMapperProvider;
import com.torsano.domain.clips.ClipProgressUseCaseFactory;
import com.torsano.domain.clips.ClipSearchUseCaseFactory;
import com.torsano.domain.clips.ClipSelectorFactory;
import com.torsano.domain.clips.ClipSettingsFactory;
import com.torsano.domain.clips.ClipStoreFactory;
import com.torsano.domain.clips.ClipStoriesFactory;
import com.torsano.domain.clips.ClipSubtitleUseCaseFactory;
import com.torsano.domain.clips.ClipSyncerFactory;
import com.torsano.domain.clips.ExportClipUseCaseFactory;
import com.torsano.domain.clips.FeedClipsUseCaseFactory;
import com.torsano.domain.clips.RefreshClipFeedUseCaseFactory;
import com.torsano.domain.clips.RenameClipUseCaseFactory;
import com.torsano.domain.clips.SelectClipByExternalIdUseCaseFactory;
import com.torsano.domain.clips.SelectClipUseCaseFactory;
import com.torsano.domain.usecases.analytics.AnalyticsTrackerFactory;
import com.torsano.domain.usecases.analytics.SubtitleUseCaseFactory;
import com.torsano.domain.usecases.data.DataAddUseCase;
import com.torsano.domain.usecases.data.DataCacheProvider;
import com.torsano.domain.usecases.data.DataClearUseCase;
import com.torsano.domain.usecases.data.DataCombinedUseCase;
import com.torsano.domain.usecases.data.DataLoadUseCase;
import com.torsano.domain.usecases.data.DataObserveUseCase;
import com.torsano.domain.usecases.data.DataPagingProvider;
import com.torsano.domain.usecases.data.DataRemoveUseCase;
import com.torsano.domain.usecases.data.DataSaveUseCase;
import com.torsano.domain.usecases.interactions.InteractionUseCase;
import com.torsano.ui.common.FactoryHolder;
import com.torsano.ui.common.ScopedFactory;
import com.torsano.ui.list.clips.StorytellerClipsControllerManager_StorytellerClipsControllerProvider_Factory;
import com.torsano.ui.list.delegate.ClipDelegateController_Factory;
import com.torsano.ui.list.delegate.ClipEventHandlingImpl_Factory;
import com.torsano.ui.list.delegate.ClipPagerEventHandlingImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Scoped component that wires the clips, ads, stories, interactions and analytics bindings
 * on top of the parent component.
 */
public final class StorytellerComponentImpl implements com.torsano.ui.di.datasource.ScopeContainer {
    /**
     * Parent component whose provider fields the constructor reads. themeUseCase keeps reading it
     * after construction, so this reference must stay the same parent that built this component.
     */
    public final DaggerStorytellerComponent appComponent;
    /**
     * The scope passed at construction. It is also wrapped in an InstanceFactory so that the
     * analytics, tracking and sharing factories receive this exact object.
     */
    public final DataScope applicationContext;
    /**
     * Every Provider field below is assigned exactly once in the constructor, almost always as a
     * DoubleCheck wrapper. Repeated get() calls on one field therefore return the same instance
     * within this component, while a second component instance builds its own. The types are raw,
     * so the compiler does not check what each provider yields.
     */
    public final Provider clipRemoteDataSourcefinal;
    public final Provider clipsMapperfinal;
    public final Provider clipDetailsUseCasefinal;
    public final Provider clipUseCaseFactoryfinal;
    /**
     * Cached clips repository provider; the clip data source, manager and records factories all
     * read from this one instance.
     */
    public final Provider clipsRepositoryFinal;
    public final Provider storyDefaultsfinal;
    public final Provider clipDataSourcefinal;
    /**
     * Store-factory view of the clip data source, shared by the manager factory and the clips
     * controller manager.
     */
    public final Provider clipsSourceAdapterfinal;
    public final Provider clipsCollectorfinal;
    public final Provider clipsFilterfinal;
    public final Provider clipsLoaderfinal;
    public final Provider clipViewBinderfinal;
    public final Provider clipsAdBannerViewBinderfinal;
    public final Provider clipDelegateControllerfinal;
    public final Provider clipsEventHandlerfinal;
    public final Provider storyRemoteSourcefinal;
    public final Provider clipPlaybackUseCasefinal;
    public final Provider clipAdsUseCasefinal;
    public final Provider clipInteractionUseCasefinal;
    public final Provider clipCacheUseCasefinal;
    public final Provider clipFetchUseCasefinal;
    /**
     * Top-level clips controller provider, assembled from most of the clip providers above it.
     */
    public final Provider clipsControllerManagerfinal;
    public final Provider adsProvidersfinal;
    public final Provider storiesAdsProviderfinal;
    public final Provider adsSelectorfinal;
    public final Provider gamPlaylistsImplProvider;
    public final Provider clipAdsSelectorProvider;
    public final Provider configManagerProvider;
    public final Provider storiesRepositoryImplFinal;
    public final Provider storiesRepositoryImplFinal2;
    public final Provider storyLocalUseCaseProvider;
    public final Provider storyDetailsUseCaseProvider;
    /**
     * Cached user data repository that nearly every data use-case factory in the constructor takes
     * as input.
     */
    public final Provider dataPairFactoryfinal;
    public final Provider dataSaveUseCasefinal;
    public final Provider dataRemoveUseCasefinal;
    public final Provider storyLoadUseCaseProvider;
    public final Provider storyViewModelFactoryFinal;
    public final Provider interactionsUseCaseFinal;
    public final Provider dataInitializerProvider;
    public final Provider storiesSyncUseCaseProviderfinal;
    public final Provider adtrackingFinal;
    public final Provider storyScreenProviderfinal;
    public final Provider clipCounterFactoryFinal;
    public final Provider interactionsDataFactoryFinal;
    /**
     * Cached interactions repository provider; the data source, load, observe, state, sharing,
     * reset, options and checker factories all build on it.
     */
    public final Provider sortUseCaseFinal;
    public final Provider dataInitializerModuleProvider;
    public final Provider storytellerDataProvider;
    public final Provider dataRemoveOperationProvider;
    public final Provider runtimeDataModuleProvider;
    public final Provider clipsUseCaseProviderProvider;
    public final Provider dataMapperUseCaseProvider;
    public final Provider fetchUseCaseModuleProvider;
    public final Provider dataCombinedLoaderProvider;
    public final Provider dataQueryUseCase;
    public final Provider countUseCaseModuleProvider;
    public final Provider dataEventUseCaseProvider;
    public final Provider clipsPagerUseCaseFactoryProvider;
    public final Provider filterUseCaseModuleProvider;
    public final Provider eventUseCaseFactoryProvider;
    public final Provider dataLoadUseCaseProvider;
    public final Provider dataClearUseCaseProvider;
    public final Provider dataObserveUseCaseProvider;
    public final Provider eventEmitterProvider;
    public final Provider dataResetUseCaseProvider;
    /**
     * Provider built from DataChecker, the widest aggregation in this component, later passed into
     * the subtitle factory.
     */
    public final Provider pagerStorageModuleProvider;
    public final Provider dataOptionsProvider;
    public final Provider sharingManagerfinal;
    public final Provider pagerDefaultsProvider;
    public final Provider storyAnalyticsProvider;
    public final Provider adAnalyticsProvider;
    /**
     * Despite its name, this field holds the cached SubtitleUseCaseFactory product, not the
     * parent's settings repository.
     */
    public final Provider settingsRepositoryProvider;

    /**
     * Wiring order matters: each factory receives the provider objects that already exist when it
     * is constructed, so a binding must be created before any binding that takes it. The lifecycle
     * observer goes only to the clips repository factory.
     */
    public StorytellerComponentImpl(DaggerStorytellerComponent appComponent, ClipLifecycleObserver lifecycleObserver, DataScope applicationContext) {
        this.appComponent = appComponent;
        this.applicationContext = applicationContext;
        // These locals capture the parent's provider references as they are at this moment. The
        // parent must already have assigned these fields, because a later reassignment on the
        // parent would not reach the factories built here.
        Provider eventEmitter = appComponent.eventEmitter;
        Provider searchApi = appComponent.searchApi;
        Provider clipUserAttributes = appComponent.clipUserAttributesImpl;
        Provider storytellerFactory = appComponent.providesStorytellerFactory;
        Provider settingsRepository = appComponent.settingsRepository;
        // The remote clip source takes five parent providers directly. Like every factory here, it
        // is only constructed now, and its product is created on the first get().
        clipRemoteDataSourcefinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.remote.clips.ClipRemoteSource(eventEmitter, searchApi, clipUserAttributes, storytellerFactory, settingsRepository)));
        // Singleton INSTANCE factories are still wrapped in DoubleCheck, so whatever their get()
        // returns is cached per component rather than produced again on each call.
        clipsMapperfinal = DoubleCheck.provider(Providers.asDaggerProvider(ClipMapperProvider.INSTANCE));
        clipDetailsUseCasefinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipSettingsFactory(settingsRepository)));
        Provider storyUseCaseFactory = appComponent.storyUseCaseFactory;
        clipUseCaseFactoryfinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipStoriesFactory(storyUseCaseFactory)));
        // Kept local because only the clips repository factory below consumes it.
        Provider clipsUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipEmptyProvider.INSTANCE));
        Provider clipsPort = appComponent.clipsPortProvider;
        Provider storiesSource = appComponent.storiesSource;
        Provider clipFeedExperimentMapperAdapter = appComponent.clipFeedExperimentMapperAdapter;
        Provider experimentMapperAdapter;
        // The inline assignment stores the parent's experiment mapper adapter in
        // experimentMapperAdapter, so the delegate controller factory further down receives the
        // very same provider object.
        clipsRepositoryFinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsRepositoryFactory(lifecycleObserver, clipsMapperfinal, clipDetailsUseCasefinal, clipsPort, storiesSource, experimentMapperAdapter = clipFeedExperimentMapperAdapter, clipUseCaseFactoryfinal, clipsUseCaseProvider)));
        storyDefaultsfinal = DoubleCheck.provider(Providers.asDaggerProvider(FactoryHolder.INSTANCE));
        Provider clipsUseCase = appComponent.providesClipsUseCase;
        Provider feedPagingSource = appComponent.feedPagingSource;
        Provider contextProvider = appComponent.contextProvider;
        Provider coroutineContext = appComponent.coroutineContext;
        Provider clipsApiSource = appComponent.clipsApiSource;
        InstanceFactory applicationInstance = appComponent.applicationInstance;
        // Central clip data source. The store, selector, filter, manager, counter, collector,
        // loader, cache, index, source, ads and clip use-case factories below all take this one
        // cached provider, so they share a single data source instance per component.
        clipDataSourcefinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.data.clips.ClipsFactory(clipRemoteDataSourcefinal, clipsRepositoryFinal, clipsUseCase, feedPagingSource, contextProvider, storyDefaultsfinal, coroutineContext, clipsApiSource, applicationInstance,
                storyUseCaseFactory)));
        clipsSourceAdapterfinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipStoreFactory(clipDataSourcefinal)));
        clipsCollectorfinal = DoubleCheck.provider(Providers.asDaggerProvider(DataCacheProvider.INSTANCE));
        clipsFilterfinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipSelectorFactory(clipDataSourcefinal)));
        // Local provider fed only to the clip manager factory on the next statement.
        Provider onboardingFactoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipFilterFactory(clipDataSourcefinal)));
        Provider storyUseCaseFactoryAlias;
        // The inline assignment keeps the parent's story use-case factory under a second name so
        // that the interactions data factory below gets the same provider.
        clipsLoaderfinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipManagerFactory(contextProvider, clipsRepositoryFinal, clipsFilterfinal, onboardingFactoryProvider, clipsSourceAdapterfinal, storyUseCaseFactoryAlias = storyUseCaseFactory)));
        Provider port = appComponent.providesPort;
        // View binder scoped over the parent port. It is reused by the delegate controller, and
        // through the viewBinder local it also reaches DataChecker.
        clipViewBinderfinal = DoubleCheck.provider(Providers.asDaggerProvider(new ScopedFactory(port)));
        clipsAdBannerViewBinderfinal = DoubleCheck.provider(Providers.asDaggerProvider(ClipPagerEventHandlingImpl_Factory.create()));
        // Kept local because its only consumer is the delegate controller factory.
        Provider clipEventHandlingImplProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipEventHandlingImpl_Factory.create()));
        // Combines the shared defaults, the view binder, the pager and item event handlers, and
        // the experiment mapper captured earlier. The argument order must match the factory
        // constructor, because raw Provider types let a swap compile silently.
        clipDelegateControllerfinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipDelegateController_Factory(storyDefaultsfinal, clipViewBinderfinal, clipsAdBannerViewBinderfinal, clipEventHandlingImplProvider, experimentMapperAdapter)));
        clipsEventHandlerfinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipRecordsFactory(clipsRepositoryFinal, clipsFilterfinal)));
        this.storyRemoteSourcefinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipCounterFactory(clipDataSourcefinal)));
        clipPlaybackUseCasefinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipCollectorFactory(clipDataSourcefinal)));
        this.clipAdsUseCasefinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipLoaderFactory2(clipDataSourcefinal)));
        clipInteractionUseCasefinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionsDataFactory(contextProvider, storyUseCaseFactoryAlias)));
        clipCacheUseCasefinal = DoubleCheck.provider(Providers.asDaggerProvider(new ClipCacheFactory(clipDataSourcefinal)));
        // Not wrapped in DoubleCheck; the same factory object goes straight into the controller
        // manager below, so nothing at this level caches its product.
        com.torsano.domain.clips.ClipIndexFactory clipIndexFactory = new com.torsano.domain.clips.ClipIndexFactory(clipDataSourcefinal);
        clipFetchUseCasefinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipSourceFactory(clipDataSourcefinal)));
        // These read the same parent fields as earlier locals, so they are the same provider
        // objects, just under new names for the controller manager.
        Provider controllerExperimentMapper = appComponent.clipFeedExperimentMapperAdapter;
        Provider controllerStoryUseCaseFactory = appComponent.storyUseCaseFactory;
        Provider controllerLifecycle = appComponent.globalLifecycle;
        // Taken from the parent as a plain object rather than a Provider, and passed into the
        // controller manager as that instance.
        InteractionUseCase interactionUseCase = appComponent.interactionUseCase;
        // Sixteen inputs in positional order, covering the clip store, cache, loader, delegate
        // controller, records, counters, collectors, interactions, parent lifecycle, index and
        // source. Because every Provider is raw, reordering two of them compiles but wires the
        // wrong dependency.
        clipsControllerManagerfinal = DoubleCheck.provider(Providers.asDaggerProvider(new StorytellerClipsControllerManager_StorytellerClipsControllerProvider_Factory(clipsSourceAdapterfinal,
                clipsCollectorfinal, clipsLoaderfinal, clipDelegateControllerfinal, clipsEventHandlerfinal, controllerExperimentMapper, this.storyRemoteSourcefinal, clipPlaybackUseCasefinal, this.clipAdsUseCasefinal, controllerStoryUseCaseFactory, clipInteractionUseCasefinal, clipCacheUseCasefinal, controllerLifecycle, interactionUseCase, clipIndexFactory, clipFetchUseCasefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.GetClipAdsUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new FeedClipsUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.ResetClipAdsUseCaseFactory(clipDataSourcefinal)));
        // Cached ads registry singleton that the ads selector below combines with the per-source
        // ad use cases.
        adsProvidersfinal = DoubleCheck.provider(Providers.asDaggerProvider(com.torsano.domain.ads.AdsRegistry.INSTANCE));
        Provider adsFeedPaging = appComponent.feedPagingSource;
        Provider adsContext = appComponent.contextProvider;
        Provider adsConfig = appComponent.adsConfig;
        Provider adsPort = appComponent.providesPort;
        Provider adsApi = appComponent.adsApi;
        Provider gamSettings = appComponent.gamSettings;
        // One repository factory object, without DoubleCheck, shared by the client, storyteller
        // and GAM ad use-case factories, each of which also takes the clip data source.
        com.torsano.data.ads.AdsRepositoryFactory adsRepositoryFactory = new com.torsano.data.ads.AdsRepositoryFactory(adsFeedPaging, adsContext, adsConfig, adsPort, adsApi, gamSettings);
        storiesAdsProviderfinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.GetClientAdsUseCaseFactory(adsRepositoryFactory, clipDataSourcefinal)));
        adsSelectorfinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.GetStorytellerAdsUseCaseFactory(adsRepositoryFactory, clipDataSourcefinal)));
        Provider gamSettingsForFlag = appComponent.gamSettings;
        // GAM flag provider built from the parent's GAM settings and left unwrapped. The same
        // object reaches the ads selector, the combined data loader and the combined data use case
        // through the aliases below.
        com.torsano.domain.usecases.data.ShouldUseGamProvider shouldUseGam = new com.torsano.domain.usecases.data.ShouldUseGamProvider(gamSettingsForFlag);
        gamPlaylistsImplProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.GetGamClipAdUseCaseFactory(adsRepositoryFactory, clipDataSourcefinal)));
        Provider adsSettings = appComponent.settingsRepository;
        com.torsano.domain.usecases.data.ShouldUseGamProvider shouldUseGamAlias;
        // The ads selector merges the settings, the registry, the client and storyteller ad
        // providers, the GAM flag and the GAM ad provider. The inline assignment creates the alias
        // that later data factories reuse.
        clipAdsSelectorProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.AdsSelectorFactory(adsSettings, adsProvidersfinal, storiesAdsProviderfinal, adsSelectorfinal, shouldUseGamAlias = shouldUseGam, gamPlaylistsImplProvider)));
        Provider clipsCoroutineContext = appComponent.coroutineContext;
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipLoaderFactory(clipDataSourcefinal, clipAdsSelectorProvider, clipsCoroutineContext)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.AddClipUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new RefreshClipFeedUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new RenameClipUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipSubtitleUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ShareClipUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.LoadClipsUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipSearchUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.SelectClipUseCaseFactory2(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new SelectClipByExternalIdUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new SelectClipUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipProgressUseCaseFactory(clipDataSourcefinal)));
        // The parent's context provider, captured here and used by the clip syncer, the
        // interaction delegate and the sharing manager.
        Provider sharedContext = appComponent.contextProvider;
        // Unwrapped syncer factory built from the coroutine context and the shared context; the
        // only consumer is the clip use-case factory stored in configManagerProvider.
        ClipSyncerFactory clipSyncerFactory = new ClipSyncerFactory(clipsCoroutineContext, sharedContext);
        configManagerProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipUseCaseFactory(clipDataSourcefinal, clipSyncerFactory)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipPlaybackUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ToggleClipUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.GetClipsUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ExportClipUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipDetailsUseCaseFactory(clipDataSourcefinal)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.UpdateClipUseCaseFactory(clipDataSourcefinal)));
        // Story bindings start here: a defaults singleton, a remote factory over the stories and
        // search APIs, and local and cache factories over the stories API and storyteller factory.
        storiesRepositoryImplFinal = DoubleCheck.provider(Providers.asDaggerProvider(com.torsano.data.stories.StoryDefaults.INSTANCE));
        Provider storiesApi = appComponent.storiesApi;
        Provider storySearchApi = appComponent.searchApi;
        storiesRepositoryImplFinal2 = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.remote.story.StoryRemoteFactory(storiesApi, storySearchApi)));
        Provider storytellerFactoryProvider = appComponent.providesStorytellerFactory;
        storyLocalUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.data.stories.StoryLocalFactory(storiesApi, storytellerFactoryProvider)));
        storyDetailsUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.data.stories.StoryCacheFactory(storiesApi, storytellerFactoryProvider)));
        Provider dataFeedPaging = appComponent.feedPagingSource;
        Provider dataContext = appComponent.contextProvider;
        Provider dataPort = appComponent.providesPort;
        Provider dataAdsConfig = appComponent.adsConfig;
        Provider dataGamSettings = appComponent.gamSettings;
        Provider dataAdsApi = appComponent.adsApi;
        // Same six parent providers as the ads repository factory above but in a different
        // positional order, which follows this constructor. Unlike that factory it is cached, so
        // all data use cases share one repository instance.
        dataPairFactoryfinal = DoubleCheck.provider(Providers.asDaggerProvider(new UserDataRepositoryFactory(dataFeedPaging, dataContext, dataPort, dataAdsConfig, dataGamSettings, dataAdsApi)));
        // Save and remove use cases both read the cached user data repository and feed the story
        // view-model factory below.
        dataSaveUseCasefinal = DoubleCheck.provider(Providers.asDaggerProvider(new DataSaveUseCase(dataPairFactoryfinal)));
        dataRemoveUseCasefinal = DoubleCheck.provider(Providers.asDaggerProvider(new DataRemoveUseCase(dataPairFactoryfinal)));
        Provider storiesContext = appComponent.contextProvider;
        Provider storiesStoryUseCaseFactory = appComponent.storyUseCaseFactory;
        Provider viewBinder = clipViewBinderfinal;
        Provider storiesSettings = appComponent.settingsRepository;
        Provider storiesUserAttributes = appComponent.clipUserAttributesImpl;
        Provider storiesStorytellerFactory = appComponent.providesStorytellerFactory;
        // Twelve inputs: context, story defaults, story use-case factory, shared defaults, remote,
        // local and cache story sources, settings, user attributes, storyteller factory, and the
        // data save and remove use cases. The field name does not match the type built here.
        storyLoadUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StoryViewModelFactory(storiesContext, storiesRepositoryImplFinal, storiesStoryUseCaseFactory, storyDefaultsfinal, storiesRepositoryImplFinal2, storyLocalUseCaseProvider, storyDetailsUseCaseProvider, storiesSettings, storiesUserAttributes, storiesStorytellerFactory, dataSaveUseCasefinal, dataRemoveUseCasefinal)));
        storyViewModelFactoryFinal = DoubleCheck.provider(Providers.asDaggerProvider(com.torsano.ui.StoryScreenDefaults.INSTANCE));
        Provider interactionsApi = appComponent.interactionsApi;
        // The interactions API, source and store factories are plain objects shared by reference
        // rather than cached providers.
        com.torsano.domain.usecases.interactions.InteractionsApiFactory interactionsApiFactory = new com.torsano.domain.usecases.interactions.InteractionsApiFactory(interactionsApi);
        Provider interactionsStoryUseCaseFactory = appComponent.storyUseCaseFactory;
        com.torsano.domain.usecases.interactions.InteractionsSourceFactory interactionsSourceFactory = new com.torsano.domain.usecases.interactions.InteractionsSourceFactory(interactionsStoryUseCaseFactory);
        // Interaction delegate combining the API factory, the shared context and the source
        // factory. It is later reused as storyScreenDelegate by the repository and clear use-case
        // factories.
        interactionsUseCaseFinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.StoryScreenDelegate(interactionsApiFactory, sharedContext, interactionsSourceFactory)));
        dataInitializerProvider = DoubleCheck.provider(Providers.asDaggerProvider(com.torsano.domain.usecases.data.DataDefaults.INSTANCE));
        storiesSyncUseCaseProviderfinal = DoubleCheck.provider(Providers.asDaggerProvider(DataPagingProvider.INSTANCE));
        com.torsano.domain.usecases.interactions.InteractionsStoreFactory interactionsStoreFactory = new com.torsano.domain.usecases.interactions.InteractionsStoreFactory(interactionsStoryUseCaseFactory);
        // Wraps the constructor's scope so that factories expecting a provider receive this exact
        // instance from get().
        InstanceFactory applicationContextFactory = InstanceFactory.create(applicationContext);
        Provider storyLoadUseCase = storyLoadUseCaseProvider;
        Provider analyticsService = appComponent.analyticsService;
        Provider storyScreenDefaults = storyViewModelFactoryFinal;
        // Unlike its neighbours, this tracker factory is handed to DoubleCheck without the
        // Providers adapter. Its cached tracker is shared by both interaction sync factories and
        // the subtitle factory.
        adtrackingFinal = DoubleCheck.provider(new AnalyticsTrackerFactory(applicationContextFactory, storytellerFactoryProvider, interactionsApi, analyticsService));
        Provider storyScreenDelegate = interactionsUseCaseFinal;
        // The two sync factories pair different store factories with the same cached tracker, so
        // both report through one tracker instance.
        storyScreenProviderfinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionsSyncFactory(interactionsStoreFactory, adtrackingFinal)));
        clipCounterFactoryFinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionStoreFactory(interactionsStoryUseCaseFactory)));
        interactionsDataFactoryFinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionSyncFactory(clipCounterFactoryFinal, adtrackingFinal)));
        Provider interactionsLifecycle = appComponent.globalLifecycle;
        Provider analyticsTracker = adtrackingFinal;
        Provider interactionsCache = appComponent.interactionsCache;
        Provider interactionsPort = appComponent.providesPort;
        Provider interactionsContext = appComponent.contextProvider;
        Provider extendedLoadUseCase = appComponent.extendedLoadUseCase;
        // Ten inputs build the interactions repository: parent lifecycle, delegate, data defaults,
        // paging, both sync providers, cache, port, context and the parent's extended load use
        // case. Most data use cases after this point depend on it.
        sortUseCaseFinal = DoubleCheck.provider(Providers.asDaggerProvider(new InteractionsRepositoryFactory(interactionsLifecycle, storyScreenDelegate, dataInitializerProvider, storiesSyncUseCaseProviderfinal, storyScreenProviderfinal, interactionsDataFactoryFinal, interactionsCache, interactionsPort, interactionsContext, extendedLoadUseCase)));
        dataInitializerModuleProvider = DoubleCheck.provider(Providers.asDaggerProvider(new InteractionsDataSourceFactory(sortUseCaseFinal)));
        storytellerDataProvider = DoubleCheck.provider(Providers.asDaggerProvider(com.torsano.domain.usecases.data.DataBridgeDefaults.INSTANCE));
        dataRemoveOperationProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataRemoveOperation(dataPairFactoryfinal)));
        runtimeDataModuleProvider = DoubleCheck.provider(Providers.asDaggerProvider(DataStateHolderFactory.INSTANCE));
        Provider interactionsDataSource = dataInitializerModuleProvider;
        Provider stateSettings = appComponent.settingsRepository;
        Provider dataBridgeDefaults = storytellerDataProvider;
        // State use case built from the user data repository, the interactions repository,
        // settings and the state holder; exposed both as a field and as the dataState local.
        clipsUseCaseProviderProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataStateUseCase(dataPairFactoryfinal, sortUseCaseFinal, stateSettings, runtimeDataModuleProvider)));
        Provider dataState = clipsUseCaseProviderProvider;
        this.dataMapperUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new DataAddUseCase(dataPairFactoryfinal)));
        fetchUseCaseModuleProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataFetchUseCase(dataPairFactoryfinal)));
        Provider combinedSettings = appComponent.settingsRepository;
        com.torsano.domain.usecases.data.ShouldUseGamProvider combinedShouldUseGam;
        // The GAM flag arrives through a second inline alias, so the combined loader and the
        // combined use case on the following lines share the same flag object as the ads selector.
        dataCombinedLoaderProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataCombinedLoaderUseCase(combinedSettings, dataBridgeDefaults, dataRemoveOperationProvider, dataState,
                this.dataMapperUseCaseProvider, combinedShouldUseGam = shouldUseGamAlias, fetchUseCaseModuleProvider)));
        // The paging, read, write and update use cases each wrap the user data repository. Read,
        // write and update then feed the combined use case, together with the paging use case
        // stored in dataQueryUseCase.
        this.dataQueryUseCase = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataPagingUseCase(dataPairFactoryfinal)));
        this.countUseCaseModuleProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataReadUseCase(dataPairFactoryfinal)));
        Provider dataRead = this.countUseCaseModuleProvider;
        dataEventUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataWriteUseCase(dataPairFactoryfinal)));
        clipsPagerUseCaseFactoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataUpdateUseCase(dataPairFactoryfinal)));
        Provider pagingSettings = appComponent.settingsRepository;
        // Mirrors the combined loader: same settings, bridge defaults and GAM flag, but with
        // paging, read, write and update use cases in place of remove, state, add and fetch.
        filterUseCaseModuleProvider = DoubleCheck.provider(Providers.asDaggerProvider(new DataCombinedUseCase(pagingSettings, dataBridgeDefaults, this.dataQueryUseCase, dataRead, dataEventUseCaseProvider, combinedShouldUseGam, clipsPagerUseCaseFactoryProvider)));
        eventUseCaseFactoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(FeedAdapter.INSTANCE));
        // The load, clear, observe, sharing and reset use cases build on the interactions
        // repository or the delegate; clear is built first because observe takes it.
        dataLoadUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new DataLoadUseCase(sortUseCaseFinal, eventUseCaseFactoryProvider)));
        dataClearUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new DataClearUseCase(storyScreenDelegate)));
        dataObserveUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new DataObserveUseCase(sortUseCaseFinal, dataClearUseCaseProvider)));
        eventEmitterProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.SharingDataUseCase(sortUseCaseFinal, dataPairFactoryfinal)));
        dataResetUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataResetUseCase(sortUseCaseFinal)));
        // Local provider that merges the combined loader and the combined use case, and is
        // consumed only by DataChecker.
        Provider combinedData = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.data.CombinedDataFactory(dataCombinedLoaderProvider, filterUseCaseModuleProvider)));
        Provider checkerStoryUseCaseFactory = appComponent.storyUseCaseFactory;
        Provider checkerContext = appComponent.contextProvider;
        Provider checkerSettings = appComponent.settingsRepository;
        Provider interactionsRepository;
        // Nineteen positional inputs gathering story, view, interaction and data providers. The
        // inline assignment names the interactions repository provider, which the options and
        // sharing link factories reuse next.
        pagerStorageModuleProvider = DoubleCheck.provider(Providers.asDaggerProvider(new DataChecker(storyDefaultsfinal, viewBinder, checkerStoryUseCaseFactory, checkerContext, storyLoadUseCase, storyScreenDefaults, interactionsRepository = sortUseCaseFinal, interactionsDataSource, dataCombinedLoaderProvider,
                filterUseCaseModuleProvider, dataLoadUseCaseProvider, dataObserveUseCaseProvider, dataRead, dataState, eventEmitterProvider, checkerSettings, runtimeDataModuleProvider, dataResetUseCaseProvider, combinedData)));
        dataOptionsProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataOptionsProvider(dataPairFactoryfinal, interactionsRepository)));
        // The sharing link provider is local and reaches the app only through the sharing manager
        // factory.
        Provider sharingLink = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.SharingLinkUseCase(stateSettings, interactionsRepository)));
        InstanceFactory sharingApplication = appComponent.applicationInstance;
        // The sharing manager receives both the parent's application instance and this component's
        // scope wrapper.
        this.sharingManagerfinal = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.device.sharing.SharingManagerFactory(sharingApplication, sharedContext, sharingLink, applicationContextFactory)));
        this.pagerDefaultsProvider = DoubleCheck.provider(Providers.asDaggerProvider(com.torsano.ui.pager.PagerDefaults.INSTANCE));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipStatusUseCaseFactory(clipDataSourcefinal)));
        Provider resetClipsPort = appComponent.clipsPortProvider;
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionsResetFactory(resetClipsPort)));
        // Story, ad and other analytics factories share the storyteller factory, the interactions
        // API and the analytics service. Only the story and ad ones are stored in fields, and the
        // ad provider feeds the subtitle factory.
        storyAnalyticsProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.analytics.StoryAnalyticsUseCaseFactory(storytellerFactoryProvider, interactionsApi, analyticsService)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.analytics.ClipAnalyticsUseCaseFactory(applicationContextFactory, storytellerFactoryProvider, interactionsApi, analyticsService)));
        adAnalyticsProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.analytics.AdAnalyticsUseCaseFactory(applicationContextFactory, storytellerFactoryProvider, interactionsApi,
                analyticsService)));
        Provider clipFeedController = appComponent.clipFeedController;
        Provider analyticsContext = appComponent.contextProvider;
        Provider analyticsSettings = appComponent.settingsRepository;
        // Taken from the parent as a factory object, not a Provider, and passed as such.
        com.torsano.cliprefactoring.domain.usecase.subtitle.GetSubtitlesUseCaseFactory subtitlesFactory = appComponent.getSubtitlesUseCaseFactory;
        // Aggregates the interactions data source, the tracker, ad analytics, the DataChecker
        // provider and the parent's clip feed controller, context and settings. It must come after
        // DataChecker because it takes that provider.
        this.settingsRepositoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new SubtitleUseCaseFactory(interactionsDataSource, analyticsTracker, adAnalyticsProvider, pagerStorageModuleProvider, clipFeedController, analyticsContext, analyticsSettings, subtitlesFactory)));
        DoubleCheck.provider(Providers.asDaggerProvider(com.torsano.ui.pager.delegates.DelegateDefaults.INSTANCE));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.analytics.PlaybackAnalyticsUseCaseFactory(applicationContextFactory, storytellerFactoryProvider, interactionsApi, analyticsService)));
    }

    /**
     * Not cached: each call calls get() on the parent's settings provider and wraps the result in
     * a new ThemeUseCase. Whether the repository is shared depends on the parent's scoping, and
     * the cast throws ClassCastException if the provider yields another type.
     */
    public final com.torsano.domain.settings.theme.ThemeUseCase themeUseCase() {
        return new com.torsano.domain.settings.theme.ThemeUseCase((com.torsano.data.settings.SettingsRepository) appComponent.settingsRepository.get());
    }
}
