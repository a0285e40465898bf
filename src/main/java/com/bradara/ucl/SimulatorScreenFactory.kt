/*
 * Creates a SimulatorScreenViewModel for a competition, wiring in the caller's link navigation
 * handler and services from the singleton component. Two services are built inline: an
 * EidosVideoService and a BracketService. BracketService is layered with a BracketRemoteDataSource
 * inside a BracketRepository, and it gets its own BracketConfigLoader. The parts of those inline
 * services are reached through the fragment component's singletonComponent rather than through the
 * with receiver.
 */
package com.bradara.ucl

import com.bradara.feature.bracket.api.repository.BracketRepository
import com.bradara.feature.bracket.api.source.BracketRemoteDataSource
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.eidos.video.service.EidosVideoService
import com.bradara.feature.match.presentation.bracket.service.BracketService
import com.bradara.feature.simulator.presentation.SimulatorScreenViewModel
import com.bradara.ucl.di.BracketConfigLoader
import com.bradara.ucl.di.EventCompanionPreferencesProvider

class SimulatorScreenFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider,
) : SimulatorScreenViewModel.Factory {
    /**
     * A new view model and a new BracketService chain are built on every call, and the factory
     * keeps no state between calls.
     */
    override fun create(
        competitionId: String,
        handler: LinkNavigationHandler
    ): SimulatorScreenViewModel {
        // Only the singleton component is a receiver here. The inline-built services therefore
        // spell out switchingProvider.fragmentComponent.singletonComponent for each of their
        // parts, a separate access path from this receiver.
        with(switchingProvider.singletonComponent) {
            // The view model and its BracketService get different scopes: the view model receives
            // uiScope, while BracketService receives coroutineScope. matchPollingService and
            // bracketServiceMapper are each requested twice, once for the view model and once for
            // BracketService.
            return SimulatorScreenViewModel(
                competitionId = competitionId,
                navigationHandler = handler,
                navigator = navigator.get(),
                matchRepository = matchRepository(),
                rsRepository = rsRepository.get(),
                eidosVideoService = EidosVideoService(
                    eidosRepository = switchingProvider.fragmentComponent.singletonComponent.eidosRepository.get(),
                    masRepository = switchingProvider.fragmentComponent.singletonComponent.masRepository.get(),
                    environment = switchingProvider.fragmentComponent.singletonComponent.environmentProvider.get()
                ),
                preferencesProvider = EventCompanionPreferencesProvider(followedTeamsController.get()),
                videosOpener = videosOpener.get(),
                userSimulationDataStorage = userSimulationDataStorage.get(),
                bracketServiceMapper = bracketServiceMapper(),
                competitionStructureRepository = competitionStructureRepository.get(),
                competitionRepository = competitionRepository(),
                competitionGetterHelper = competitionGetterHelper.get(),
                matchPollingService = matchPollingService.get(),
                themeProvider = themeProvider.get(),
                bracketService = BracketService(
                    bracketRepository = BracketRepository(
                        BracketRemoteDataSource(
                            switchingProvider.fragmentComponent.singletonComponent.bracketServiceApi.get()
                        )
                    ),
                    matchPollingService = switchingProvider.fragmentComponent.singletonComponent.matchPollingService.get(),
                    coroutineScope = switchingProvider.fragmentComponent.singletonComponent.coroutineScope.get(),
                    bracketServiceMapper = switchingProvider.fragmentComponent.singletonComponent.bracketServiceMapper(),
                    bracketConfigLoader = BracketConfigLoader(
                        matchService = switchingProvider.fragmentComponent.singletonComponent.matchService.get(),
                        matchUnitMapper = switchingProvider.fragmentComponent.singletonComponent.matchUnitCompositionMapper()
                    ),
                    drawRepository = switchingProvider.fragmentComponent.singletonComponent.drawRepository.get(),
                    drawPollingService = switchingProvider.fragmentComponent.singletonComponent.drawPollingService.get()
                ),
                coroutineScope = uiScope.get(),
            )
        }
    }
}
