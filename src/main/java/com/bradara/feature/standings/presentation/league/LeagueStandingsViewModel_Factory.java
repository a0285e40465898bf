/*
 * Dagger factory for LeagueStandingsViewModel. It implements Factory so a generated component can
 * ask for the view model through get(), with no qualifier or scope values.
 */
package com.bradara.feature.standings.presentation.league;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LeagueStandingsViewModel_Factory implements Factory<LeagueStandingsViewModel> {
        @Override
        public LeagueStandingsViewModel get() {
                throw null;
        }
}
