/*
 * Registers PlayerProfileViewModel through two modules installed in ViewModelComponent.
 * BindsModule puts the view model into a ViewModel map keyed by its fully qualified class name.
 * KeyModule adds the same name to a key set.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PlayerProfileViewModel.class
)
public final class PlayerProfileViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; only its nested
   * modules are used.
   */
  private PlayerProfileViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds, so that the set entry and the map key name
      // the same view model.
      return "com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileViewModel";
    }
  }
}
