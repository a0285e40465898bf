/*
 * Implements the teams view model factory interface, whose create takes two team argument sets, a
 * Boolean and a String.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home;

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StatsComparisonTeamsViewModel_Factory_Impl implements StatsComparisonTeamsViewModel.Factory {

    @Override // com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonTeamsViewModel.Factory
    public final StatsComparisonTeamsViewModel create(StatsComparisonArgs.StatsComparisonTeamArgs firstTeamArgs, StatsComparisonArgs.StatsComparisonTeamArgs secondTeamArgs, Boolean enabled, String value) {
        // Each call throws null, which is raised as a NullPointerException, and returns nothing.
        throw null;
    }
}
