/*
 * Builds a StatsComparisonPlayerMatchViewModel for one player in one match. It uses the same
 * dependency set as the other stats comparison factories: services from the singleton component, a
 * theme factory from the activity component and a new StatsComparisonStatsMapper.
 */
package com.bradara.ucl

import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerMatchViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper

class StatsComparisonPlayerMatchFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider,
) : StatsComparisonPlayerMatchViewModel.Factory {
    override fun create(
        mainPlayerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
        match: StatsComparisonPlayerArg.Match,
        statsKey: String,
    ): StatsComparisonPlayerMatchViewModel = with(switchingProvider.singletonComponent) {
        // Arguments are positional, so their order must follow the view model constructor exactly.
        // Here competitionGetterHelper comes after the theme factory, and swapping two arguments
        // of the same type would still compile.
        StatsComparisonPlayerMatchViewModel(
            mainPlayerArgs,
            match,
            statsKey,
            competitionStructureRepository.get(),
            statsComparisonRepository.get(),
            StatsComparisonStatsMapper(),
            switchingProvider.activityComponent.competitionThemeFactory.get(),
            competitionGetterHelper.get(),
            uiResourcesProvider.get(),
            statsComparisonTrackingHelper.get(),
            rsRepository.get(),
            distributionCode(),
        )
    }
}
