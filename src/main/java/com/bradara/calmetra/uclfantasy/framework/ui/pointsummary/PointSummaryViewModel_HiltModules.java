/*
 * Registers PointSummaryViewModel with Hilt's view-model lookup in the activity-retained
 * component. BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds
 * a string to a key set. Both use the class's full name, so the two strings must stay equal.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PointSummaryViewModel.class
)
public final class PointSummaryViewModel_HiltModules {
  private PointSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the injected PointSummaryViewModel as the map value under
     * this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PointSummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds, or the key set and the map disagree.
      return "com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryViewModel";
    }
  }
}
