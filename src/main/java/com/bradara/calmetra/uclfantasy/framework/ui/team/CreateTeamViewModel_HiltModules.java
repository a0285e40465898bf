/*
 * Registers CreateTeamViewModel with Hilt in the activity-retained component, keyed by its fully
 * qualified class name. BindsModule puts the view model into the Hilt view model map under that
 * string, and KeyModule adds the same string to the key set. Both literals must match each other
 * and the class name after any rename or move.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = CreateTeamViewModel.class
)
public final class CreateTeamViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private CreateTeamViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamViewModel")
    public abstract ViewModel binds(CreateTeamViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamViewModel";
    }
  }
}
