/*
 * Registers TeamFilterViewModel for Hilt's ViewModel lookup in two modules keyed by the same
 * class-name string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups;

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
    topLevelClass = TeamFilterViewModel.class
)
public final class TeamFilterViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules.
   */
  private TeamFilterViewModel_HiltModules() {
  }

  /**
   * Binds the injected TeamFilterViewModel into the ViewModelComponent's ViewModel map under its
   * class name, so the Hilt factory can look it up by that key.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TeamFilterViewModel")
    public abstract ViewModel binds(TeamFilterViewModel vm);
  }

  /**
   * Adds the same class-name string to a key set in ActivityRetainedComponent. This string and the
   * StringKey above must stay identical, since both name the same ViewModel.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings("unchecked")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TeamFilterViewModel";
    }
  }
}
