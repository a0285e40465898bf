package com.bradara.ucl

import com.bradara.android.core.component.eidosliveblog.SelriTiaPostUpdateHelper
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.EidosSelritiaService
import com.bradara.android.core.service.EidosSelritiaSummaryService
import com.bradara.android.core.service.SelriTiaPostCounterService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.coroutines.CoroutinesDispatchersModule_ProvidesIoDispatcherFactory
import com.bradara.feature.eidos.selritia.SelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModel
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModelFactory
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.storyteller.api.data.StorytellerContentRemoteDataSource
import com.bradara.feature.storyteller.api.data.StorytellerContentService
import com.bradara.feature.storyteller.api.repository.StorytellerContentRepository
import com.bradara.features.eidos.api.repository.EidosArticleDetailProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.ucl.di.selritia.SelritiaLegacyLoader
import com.bradara.ucl.di.selritia.SelritiaModule
import com.bradara.ucl.helper.MatchInfoDisplaySettingsProvider

import dagger.hilt.android.internal.Contexts
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import kotlinx.coroutines.Dispatchers

/**
 * Builds a SelritiaScreenViewModel for each SelritiaScreenArgs. Dependencies come from the
 * singleton component behind switchingProvider. The CompetitionTheme.Factory is the exception: it
 * comes from the view-model component.
 */
internal class SelritiaScreenViewModelFactoryImpl(
    val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : SelritiaScreenViewModelFactory {
    /**
     * Each call builds new EidosArticleDetailProvider, SelritiaLegacyLoader, ContextStringsHelper,
     * StorytellerContentRepository and SelritiaPostsTracking objects. Only the provider-backed
     * services can be shared between calls. Every "get() as X" cast throws ClassCastException if a
     * provider yields another type, so a wrong binding fails here at creation, not later in use.
     * The SelriTiaPostCounterService provider is read twice, once for the loader's
     * postCounterService and once for selritiaPostReaderService. adBannerProvider() is likewise
     * called twice, once for the config and once for the view model, so any change to its binding
     * affects both. The config gets the IO dispatcher, while the view model itself gets
     * Dispatchers.Default. pollService is wrapped in DoubleCheck.lazy: the provider is not touched
     * until the view model first asks for it, and later reads return that same value.
     * Contexts.getApplication must resolve the application context to an Application, or creation
     * fails.
     */
    override fun create(args: SelritiaScreenArgs): SelritiaScreenViewModel =
        SelritiaScreenViewModel(context = Contexts.getApplication(this.switchingProvider.singletonCImpl.applicationContextModule.applicationContext),
            selriTiaConfig = SelritiaModule.provideSelritiaConfig(
                application = Contexts.getApplication(this.switchingProvider.singletonCImpl.applicationContextModule.applicationContext),
                eidosArticleDetailProvider = EidosArticleDetailProvider(sponsorsService = this.switchingProvider.singletonCImpl.sponsorsService.get() as SponsorsService,
                    competitionGetterHelper = this.switchingProvider.singletonCImpl.competitionGetterHelper.get() as CompetitionGetterHelper,
                    eidosRepository = this.switchingProvider.singletonCImpl.eidosRepository.get() as EidosRepository,
                    pollService = this.switchingProvider.singletonCImpl.pollServiceProvider.get() as PollService,
                    environment = this.switchingProvider.singletonCImpl.environmentProvider.get() as Environment),
                eidosRepository = this.switchingProvider.singletonCImpl.eidosRepository.get() as EidosRepository,
                sponsorsService = this.switchingProvider.singletonCImpl.sponsorsService.get() as SponsorsService,
                ioDispatcher = CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                selriTiaPostUpdateHelper = this.switchingProvider.singletonCImpl.selriTiaPostUpdateHelper.get() as SelriTiaPostUpdateHelper,
                eidosSelritiaSummaryService = this.switchingProvider.singletonCImpl.eidosSelritiaSummaryService.get() as EidosSelritiaSummaryService,
                selritiaLegacyLoader = SelritiaLegacyLoader(application = this.switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
                    pollingService = this.switchingProvider.singletonCImpl.matchPollingService.get() as MatchPollingService,
                    selritiaService = this.switchingProvider.singletonCImpl.eidosSelritiaService.get() as EidosSelritiaService,
                    selriTiaSummaryService = this.switchingProvider.singletonCImpl.eidosSelritiaSummaryService.get() as EidosSelritiaSummaryService,
                    remoteSettingsRepository = this.switchingProvider.singletonCImpl.rsRepository.get() as RSRepository,
                    ecLanguageService = this.switchingProvider.singletonCImpl.ecLanguageService.get() as ECLanguageService,
                    ecRepository = this.switchingProvider.singletonCImpl.eidosRepository.get() as EidosRepository,
                    companionPrefs = this.switchingProvider.singletonCImpl.eventCompanionPreferences.get() as EventCompanionPreferences,
                    postCounterService = this.switchingProvider.singletonCImpl.selriTiaPostCounterService.get() as SelriTiaPostCounterService,
                    matchStatsRepository = this.switchingProvider.singletonCImpl.matchStatsRepository()),
                ticketsAndBenefitsRepository = this.switchingProvider.singletonCImpl.ticketsAndBenefitsRepository.get() as TicketsAndBenefitsRepository,
                contextHelper = ContextStringsHelper(remoteSettingsRepository = this.switchingProvider.singletonCImpl.rsRepository.get() as RSRepository,
                    competitionGetterHelper = this.switchingProvider.singletonCImpl.competitionGetterHelper.get() as CompetitionGetterHelper,
                    competitionSwitcher = this.switchingProvider.singletonCImpl.competitionSwitcher.get() as CompetitionSwitcher),
                selritiaPostReaderService = this.switchingProvider.singletonCImpl.selriTiaPostCounterService.get() as SelriTiaPostCounterService,
                displaySettingsProvider = this.switchingProvider.singletonCImpl.matchInfoDisplaySettingsProvider.get() as MatchInfoDisplaySettingsProvider,
                storytellerRemoteDataSource = StorytellerContentRepository(remoteDateSource = StorytellerContentRemoteDataSource(storytellerContentService = this.switchingProvider.singletonCImpl.storytellerContentService.get() as StorytellerContentService,
                    constants = this.switchingProvider.singletonCImpl.storytellerConstants())),
                loginManagerProvider = this.switchingProvider.singletonCImpl.loginManagerProvider.get() as LoginManagerProvider,
                adBannerProvider = this.switchingProvider.singletonCImpl.adBannerProvider()),
            themeProviderFactory = this.switchingProvider.viewModelCImpl.competitionThemeFactory.get() as CompetitionTheme.Factory,
            pollService = DoubleCheck.lazy(this.switchingProvider.singletonCImpl.pollServiceProvider),
            // The provided default dispatcher is null-checked before use
            coroutinesContext = Dispatchers.Default.also { Preconditions.b(it) },
            playerDetailOpener = this.switchingProvider.singletonCImpl.playerDetailOpener.get() as PlayerDetailOpener,
            videosOpener = this.switchingProvider.singletonCImpl.videosOpener.get() as VideosOpener,
            galleryOpener = this.switchingProvider.singletonCImpl.galleryOpener.get() as GalleryOpener,
            teamDetailOpener = this.switchingProvider.singletonCImpl.teamDetailOpener.get() as TeamDetailOpener,
            articleDetailOpener = this.switchingProvider.singletonCImpl.articleDetailOpener.get() as ArticleDetailOpener,
            linkNavigationHandler = this.switchingProvider.singletonCImpl.linkNavigationHandler.get() as LinkNavigationHandler,
            matchDetailOpener = this.switchingProvider.singletonCImpl.matchDetailOpener.get() as MatchDetailOpener,
            standingsOpener = this.switchingProvider.singletonCImpl.standingsOpener.get() as StandingsOpener,
            tracking = SelritiaPostsTracking(tracking = this.switchingProvider.viewModelCImpl.singletonCImpl.sponsorsService.get() as SponsorsService),
            adBannerProvider = this.switchingProvider.singletonCImpl.adBannerProvider(),
            loginManagerProvider = this.switchingProvider.singletonCImpl.loginManagerProvider.get() as LoginManagerProvider,
            competitionStructureRepository = this.switchingProvider.singletonCImpl.competitionStructureRepository.get() as CompetitionStructureRepository,
            resourcesProvider = this.switchingProvider.singletonCImpl.uefaUiResourcesProvider.get() as UefaUiResourcesProvider,
            createScreenArgs = args
        )
}
