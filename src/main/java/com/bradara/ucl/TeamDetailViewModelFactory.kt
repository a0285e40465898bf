/*
 * Assembles the team-detail view model for one competition, team and starting tab. The caller
 * supplies those three values and a matchesDataServiceFactory, which is handed on uncalled.
 * Everything else is drawn from the singleton, activity and fragment components behind one
 * SwitchingProvider. Four sub-screen data services (matches, squad, standings, overview) and a
 * storyteller repository with its remote data source are constructed fresh inside each create
 * call. Because competitionThemeFactory comes from the activity component, and matchesRepository,
 * competition and packageNameProvider come from the fragment component, the factory works only
 * where both components exist.
 */
package com.bradara.ucl

import com.bradara.android.core.rest.service.MatchService
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificaionPermissionScreenOpener
import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.coroutines.CoroutinesDispatchersModule_ProvidesIoDispatcherFactory
import com.bradara.feature.permissions.viewModel.NotificationPermissionService
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.stats.common.models.StatsCreator
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.feature.storyteller.api.data.StorytellerContentRemoteDataSource
import com.bradara.feature.storyteller.api.data.StorytellerContentService
import com.bradara.feature.storyteller.api.repository.StorytellerContentRepository
import com.bradara.feature.teamdetail.presentation.TeamDetailViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesDataService
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewDataService
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadDataService
import com.bradara.feature.teamdetail.presentation.subscreens.standings.StandingsDataService
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsCreator
import com.bradara.features.datacard.data.DataCardRepository

import dagger.hilt.android.internal.Contexts

import kotlinx.coroutines.CoroutineScope

/**
 * The factory keeps no state besides the SwitchingProvider, so whether view models share
 * repositories depends only on how the underlying bindings are scoped. Provider results are cast
 * to their concrete types as they are read. A binding of the wrong type therefore fails with
 * ClassCastException when create runs, not when the factory is constructed.
 */
class TeamDetailViewModelFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : TeamDetailViewModel.Factory {
    /**
     * The view model receives two things for matches. One is a ready MatchesDataService, built
     * below with rsRepository, matchesRepository and matchService. The other is
     * matchesDataServiceFactory, which takes a CoroutineScope and a String and returns another
     * MatchesDataService. This method never invokes that function, so any scope or string it needs
     * is the view model's to supply. competitionId, teamId and tab are passed through untouched.
     */
    override fun create(
        competitionId: String,
        teamId: String,
        tab: TeamDetailTab,
        matchesDataServiceFactory: Function2<CoroutineScope, String, MatchesDataService>
    ): TeamDetailViewModel {
        // Arguments are evaluated in the order written, so provider calls run top to bottom and
        // one failing cast stops the rest. Several lookups repeat: matchesRepository() and
        // competition() are each called twice, rsRepositoryProvider.get() five times, and
        // competitionThemeFactoryProvider is reached once through activityCImpl and once through
        // fragmentCImpl.activityCImpl. The view model and three services get
        // Contexts.getApplication of the application context, while StatsClubStatsCreator gets the
        // plain application context. ioDispatcher comes from a static call rather than through the
        // component, and StatsCreator is created with no arguments.
        return TeamDetailViewModel(
            competitionId = competitionId,
            teamId = teamId,
            tab = tab,
            matchesDataServiceFactory = matchesDataServiceFactory,
            context = Contexts.getApplication(switchingProvider.singletonCImpl.applicationContextModule.applicationContext),
            rsRepository = switchingProvider.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
            teamRepository = switchingProvider.singletonCImpl.teamRepository(),
            matchesRepository = switchingProvider.fragmentCImpl.matchesRepository(),
            followedTeamsController = switchingProvider.singletonCImpl.followedTeamsControllerProvider.get() as FollowedTeamsController,
            landeLiaPreferences = switchingProvider.singletonCImpl.landeLiaPreferencesProvider.get() as LandeLiaPreferences,
            pushPreferences = switchingProvider.singletonCImpl.pushPreferencesProvider.get() as PushPreferences,
            statsComparisonOpener = switchingProvider.singletonCImpl.statsComparisonOpenerProvider.get() as StatsComparisonOpener,
            notifcationPermissionScreenOpener = switchingProvider.singletonCImpl.notificationPermissionScreenOpenerProvider.get() as NotificaionPermissionScreenOpener,
            competitionSwitcher = switchingProvider.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
            uiResourcesProvider = switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get() as UefaUiResourcesProvider,
            navigator = switchingProvider.singletonCImpl.navigatorProvider.get() as Navigator,
            themeProvider = switchingProvider.singletonCImpl.themeProviderProvider.get() as ThemeProvider,
            competition = switchingProvider.fragmentCImpl.competition(),
            matchesDataService = MatchesDataService(
                rsRepository = switchingProvider.fragmentCImpl.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
                matchesRepository = switchingProvider.fragmentCImpl.matchesRepository(),
                matchService = (switchingProvider.fragmentCImpl.singletonCImpl.matchServiceProvider.get() as MatchService)
            ),
            squadDataService = SquadDataService(
                context = Contexts.getApplication(switchingProvider.fragmentCImpl.singletonCImpl.applicationContextModule.applicationContext),
                rsRepository = switchingProvider.fragmentCImpl.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
                competitionThemeFactory = switchingProvider.fragmentCImpl.activityCImpl.competitionThemeFactoryProvider.get() as CompetitionTheme.Factory,
                competitionSwitcher = switchingProvider.fragmentCImpl.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
                teamService = switchingProvider.fragmentCImpl.singletonCImpl.teamService()
            ),
            standingsDataService = StandingsDataService(
                context = Contexts.getApplication(switchingProvider.fragmentCImpl.singletonCImpl.applicationContextModule.applicationContext),
                rsRepository = switchingProvider.fragmentCImpl.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
                competitionSwitcher = switchingProvider.fragmentCImpl.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
                uiResourcesProvider = switchingProvider.fragmentCImpl.singletonCImpl.uefaUiResourcesProviderProvider.get() as UefaUiResourcesProvider,
                standingsRepository = switchingProvider.fragmentCImpl.singletonCImpl.standingsRepositoryProvider.get() as StandingsRepository,
                followedTeamsController = switchingProvider.fragmentCImpl.singletonCImpl.followedTeamsControllerProvider.get() as FollowedTeamsController
            ),
            overviewDataService = OverviewDataService(
                context = Contexts.getApplication(switchingProvider.fragmentCImpl.singletonCImpl.applicationContextModule.applicationContext),
                rsRepository = switchingProvider.fragmentCImpl.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
                overviewRepository = switchingProvider.fragmentCImpl.singletonCImpl.overviewRepository(),
                competitionStructureRepository = switchingProvider.fragmentCImpl.singletonCImpl.competitionStructureRepositoryProvider.get() as CompetitionStructureRepository,
                dataCardRepository = switchingProvider.fragmentCImpl.singletonCImpl.dataCardRepositoryProvider.get() as DataCardRepository,
                statsClubStatsCreator = StatsClubStatsCreator(
                    context = switchingProvider.fragmentCImpl.singletonCImpl.applicationContextModule.applicationContext,
                    statsCreator = StatsCreator()
                ),
                packageNameProvider = switchingProvider.fragmentCImpl.packageNameProvider(),
                linkNavigationHandler = switchingProvider.fragmentCImpl.singletonCImpl.linkNavigationHandlerProvider.get() as LinkNavigationHandler,
                competition = switchingProvider.fragmentCImpl.competition()
            ),
            competitionThemeFactory = switchingProvider.activityCImpl.competitionThemeFactoryProvider.get() as CompetitionTheme.Factory,
            ioDispatcher = CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            notificationPermissionService = switchingProvider.singletonCImpl.notificationPermissionServiceProvider.get() as NotificationPermissionService,
            compositeDataRepository = switchingProvider.singletonCImpl.compositeDataRepository(),
            storytellerContentRepository = StorytellerContentRepository(
                remoteDataSource = StorytellerContentRemoteDataSource(
                    storytellerContentService = switchingProvider.fragmentCImpl.singletonCImpl.storytellerContentServiceProvider.get() as StorytellerContentService,
                    flagDatastore = switchingProvider.fragmentCImpl.singletonCImpl.flagDatastore()
                )
            ),
            competitionGetterHelper = switchingProvider.singletonCImpl.competitionGetterHelperProvider.get() as CompetitionGetterHelper
        )
    }
}
