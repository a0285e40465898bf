/*
 * Builds the top-scorer screen view model from a caller-supplied competition and sponsor
 * configuration. Each call creates a new TopScorerRepository from stats bindings, takes
 * articleTrackingHelper from the fragment component and takes the rest from the singleton
 * component.
 */
package com.bradara.ucl

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.SponsorConfigDataModel
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.topscorer.data.TopScorerRepository
import com.bradara.ucl.ui.topscorer.TopScorerScreenViewModel

/**
 * Needs a fragment-level SwitchingProvider because articleTrackingHelper() is read from
 * fragmentCImpl.
 */
class TopScorerScreenViewModelFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : TopScorerScreenViewModel.Factory {
    /**
     * model reaches the view model under the name sponsorBiddingConfig, and competition is
     * forwarded as is.
     */
    override fun create(
        competition: Competition,
        model: SponsorConfigDataModel
    ): TopScorerScreenViewModel {
        // The freshly built TopScorerRepository is passed as topScorerPlayerService. It draws on
        // eidosRepository, on statsConfiguration() as cfgRepo and on competitionStatsRepository().
        // environment is the only cast here and throws ClassCastException if the binding is not an
        // Environment.
        return TopScorerScreenViewModel(
            context = switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
            competition = competition,
            sponsorBiddingConfig = model,
            sponsorsService = switchingProvider.singletonCImpl.sponsorsServiceProvider.get(),
            topScorerPlayerService = TopScorerRepository(
                context = switchingProvider.fragmentCImpl.singletonCImpl.applicationContextModule.applicationContext,
                eidosRepository = switchingProvider.fragmentCImpl.singletonCImpl.eidosRepositoryProvider.get(),
                cfgRepo = switchingProvider.fragmentCImpl.singletonCImpl.statsConfiguration(),
                competitionStatsRepository = switchingProvider.fragmentCImpl.singletonCImpl.competitionStatsRepository()
            ),
            competitionGetterHelper = switchingProvider.singletonCImpl.competitionGetterHelperProvider.get(),
            articleTrackingHelper = switchingProvider.fragmentCImpl.articleTrackingHelper(),
            environment = switchingProvider.singletonCImpl.environmentProvider.get() as Environment,
            competitionSwitcher = switchingProvider.singletonCImpl.competitionSwitcherProvider.get(),
            playerDetailOpener = switchingProvider.singletonCImpl.playerDetailOpenerProvider.get(),
            rsRepository = switchingProvider.singletonCImpl.rsRepositoryProvider.get(),
            themeProvider = switchingProvider.singletonCImpl.themeProviderProvider.get(),
            uiResourcesProvider = switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get()
        )
    }
}
