/*
 * Creates a StatsComparisonTeamsViewModel for two teams. It passes the caller's team arguments,
 * the optional differences flag and the stats key straight through. The remaining dependencies
 * come from the singleton component, apart from the competition theme factory, which the activity
 * component supplies.
 */
package com.bradara.ucl

import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonTeamsViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper

class StatsComparisonTeamsFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider,
) : StatsComparisonTeamsViewModel.Factory {
    override fun create(
        firstTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
        secondTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
        withDifferences: Boolean?,
        statsKey: String
    ): StatsComparisonTeamsViewModel = with(switchingProvider.singletonComponent) {
        // firstTeamArgs maps to firstTeam and secondTeamArgs to secondTeam, so the caller's order
        // carries into the view model. uiResourcesProvider and rsRepository come from the
        // singleton receiver, not from the activity component.
        StatsComparisonTeamsViewModel(
            firstTeam = firstTeamArgs,
            secondTeam = secondTeamArgs,
            withDifferences = withDifferences,
            statsKey = statsKey,
            competitionStructureRepository = competitionStructureRepository.get(),
            statsComparisonRepository = statsComparisonRepository.get(),
            competitionGetterHelper = competitionGetterHelper.get(),
            statsComparisonStatsMapper = StatsComparisonStatsMapper(),
            competitionThemeFactory = switchingProvider.activityComponent.competitionThemeFactory.get(),
            uiResourcesProvider = uiResourcesProvider.get(),
            trackingHelper = statsComparisonTrackingHelper.get(),
            rsRepository = rsRepository.get(),
            distributionCode = distributionCode()
        )
    }
}
