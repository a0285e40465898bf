/*
 * Dagger factory for the key module's Boolean; get() returns Boolean.TRUE on every call, and the
 * nested InstanceHolder declares nothing.
 */
package com.bradara.feature.standings.presentation.league;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LeagueStandingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
        @Override
        public Boolean get() {
                return Boolean.TRUE;
        }

        public static final class InstanceHolder {
        }
}
