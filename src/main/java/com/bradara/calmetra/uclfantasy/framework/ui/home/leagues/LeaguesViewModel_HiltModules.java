/*
 * Registers LeaguesViewModel with Hilt through two Dagger modules. BindsModule, installed in
 * ViewModelComponent, binds the ViewModel into a map under its fully qualified class name.
 * KeyModule, installed in ActivityRetainedComponent, adds that same name to a set of keys. The two
 * strings must stay identical for a lookup by key to reach this binding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues;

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
    topLevelClass = LeaguesViewModel.class
)
public final class LeaguesViewModel_HiltModules {
  /**
   * The outer class only groups the nested modules and cannot be instantiated.
   */
  private LeaguesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeaguesViewModel")
    public abstract ViewModel binds(LeaguesViewModel vm);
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
      // Must equal the StringKey on BindsModule.binds character for character.
      return "com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeaguesViewModel";
    }
  }
}
