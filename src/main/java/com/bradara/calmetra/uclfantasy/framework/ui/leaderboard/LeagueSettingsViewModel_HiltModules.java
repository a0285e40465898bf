/*
 * Registers LeagueSettingsViewModel with Hilt's ViewModel lookup in two parts. BindsModule puts
 * the view model into a map keyed by its class name inside the ViewModelComponent. KeyModule adds
 * the same name to the key set held in the ActivityRetainedComponent.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = LeagueSettingsViewModel.class
)
public final class LeagueSettingsViewModel_HiltModules {
  private LeagueSettingsViewModel_HiltModules() {}

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key here and the string returned by provide are identical. Changing either one alone
     * leaves the key set naming an entry that the map does not contain.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LeagueSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LeagueSettingsViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LeagueSettingsViewModel";
    }
  }
}
