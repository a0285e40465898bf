/*
 * Holds two empty Hilt modules for LeagueStandingsViewModel, a binds module and a key module. Both
 * are installed into ViewModelComponent, and neither declares any binding here.
 */
package com.bradara.feature.standings.presentation.league;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = LeagueStandingsViewModel.class)
public final class LeagueStandingsViewModel_HiltModules {
        @InstallIn({ ViewModelComponent.class })
        @dagger.Module
        public abstract static class BindsModule {
        }

        @InstallIn({ ViewModelComponent.class })
        @dagger.Module
        public static final class KeyModule {
        }
}
