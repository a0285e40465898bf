/*
 * Builds a MatchInfoScreenViewModel for one match, taking shared services from the singleton
 * component that switchingProvider exposes. MatchModule.providesMatchInfoConfig is called first to
 * merge the match wrapper repository, polling service and display settings provider into a config.
 * The theme and resources providers then go straight to the view model, along with the four
 * identifying strings.
 */
package com.bradara.ucl

import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.match.presentation.matchinfo.MatchInfoScreenViewModel
import com.bradara.feature.match.presentation.matchinfo.MatchInfoScreenViewModelFactory
import com.bradara.ucl.di.matchcenter.MatchModule
import com.bradara.ucl.helper.MatchInfoDisplaySettingsProvider

internal class MatchInfoScreenViewModelFactoryImpl(
    val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : MatchInfoScreenViewModelFactory {
    /**
     * Each call builds a new config and view model. The four strings pass through unchanged and
     * are not checked for emptiness. Every "get() as X" cast throws ClassCastException at creation
     * if a provider yields another type.
     */
    override fun create(
        matchId: String,
        competitionId: String,
        seasonYear: String,
        matchPhase: String
    ): MatchInfoScreenViewModel =
        MatchInfoScreenViewModel(config = MatchModule.providesMatchInfoConfig(matchWrapperRepository = this.switchingProvider.singletonCImpl.matchWrapperRepository(),
            matchPollingService = this.switchingProvider.singletonCImpl.matchPollingService.get() as MatchPollingService,
            displaySettingsProvider = this.switchingProvider.singletonCImpl.matchInfoDisplaySettingsProvider.get() as MatchInfoDisplaySettingsProvider),
            themeProvider = this.switchingProvider.singletonCImpl.themeProvider.get() as ThemeProvider,
            resourcesProvider = this.switchingProvider.singletonCImpl.uefaUiResourcesProvider.get() as UefaUiResourcesProvider,
            matchId = matchId, competitionId = competitionId, seasonYear = seasonYear, matchPhase = matchPhase)
}
