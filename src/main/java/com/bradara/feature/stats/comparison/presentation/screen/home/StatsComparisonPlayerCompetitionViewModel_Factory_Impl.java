/*
 * Implements the view model factory interface with a single create method that takes two player
 * argument sets, a Boolean, a season and a String.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home;

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs;
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StatsComparisonPlayerCompetitionViewModel_Factory_Impl implements StatsComparisonPlayerCompetitionViewModel.Factory {

    @Override // com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerCompetitionViewModel.Factory
    public final StatsComparisonPlayerCompetitionViewModel create(StatsComparisonArgs.StatsComparisonPlayerArgs firstPlayerArgs, StatsComparisonArgs.StatsComparisonPlayerArgs secondPlayerArgs, Boolean enabled, StatsComparisonPlayerArg.Season season, String value) {
        // Every call throws here, which the JVM raises as a NullPointerException, so no view model
        // is ever returned.
        throw null;
    }
}
