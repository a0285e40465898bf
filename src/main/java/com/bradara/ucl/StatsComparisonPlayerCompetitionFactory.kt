/*
 * Produces a StatsComparisonPlayerCompetitionViewModel that compares two players over a season. It
 * forwards the caller's arguments unchanged and fills the rest from the singleton component,
 * except the competition theme factory, which comes from the activity component.
 */
package com.bradara.ucl

import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerCompetitionViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper

class StatsComparisonPlayerCompetitionFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider,
) : StatsComparisonPlayerCompetitionViewModel.Factory {
    /**
     * The expression body returns the view model built as the last expression of the with block.
     * withDifferences is nullable and passed through as given, so a null reaches the view model
     * untouched.
     */
    override fun create(
        firstPlayerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
        secondPlayerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
        withDifferences: Boolean?,
        season: StatsComparisonPlayerArg.Season,
        statsKey: String,
    ): StatsComparisonPlayerCompetitionViewModel = with(switchingProvider.singletonComponent) {
        // firstPlayerArgs becomes the view model's mainPlayerArgs, and a new
        // StatsComparisonStatsMapper is created for each view model.
        StatsComparisonPlayerCompetitionViewModel(
            mainPlayerArgs = firstPlayerArgs,
            secondPlayerArgs = secondPlayerArgs,
            withDifferences = withDifferences,
            season = season,
            statsKey = statsKey,
            competitionStructureRepository = competitionStructureRepository.get(),
            competitionGetterHelper = competitionGetterHelper.get(),
            statsComparisonRepository = statsComparisonRepository.get(),
            statsComparisonStatsMapper = StatsComparisonStatsMapper(),
            competitionThemeFactory = switchingProvider.activityComponent.competitionThemeFactory.get(),
            uiResourceProvider = uiResourcesProvider.get(),
            trackingHelper = statsComparisonTrackingHelper.get(),
            rsRepository = rsRepository.get(),
            distributionCode = distributionCode(),
        )
    }
}
