/*
 * Registers OnBoardingViewModel with Hilt's view-model lookup in two parts. BindsModule maps the
 * class-name string to the view model in the view-model component. KeyModule adds the same string
 * to a key set in the activity-retained component. Both strings must stay identical so that the
 * key and the map entry match.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = OnBoardingViewModel.class
)
public final class OnBoardingViewModel_HiltModules {
  /**
   * Private constructors keep the holder and both modules from being instantiated; only their
   * static or abstract members are used.
   */
  private OnBoardingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than Provides: the map entry reuses the existing OnBoardingViewModel binding,
     * typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.calmetra.uclfantasy.framework.ui.onboarding.OnBoardingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OnBoardingViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.calmetra.uclfantasy.framework.ui.onboarding.OnBoardingViewModel";
    }
  }
}
