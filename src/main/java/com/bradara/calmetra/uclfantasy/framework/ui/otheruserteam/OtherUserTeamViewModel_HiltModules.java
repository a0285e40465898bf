/*
 * Registers OtherUserTeamViewModel for Hilt's view-model lookup. BindsModule puts it into the
 * ViewModel map of the view-model component under its class-name key. KeyModule adds the same key
 * to the key set of the activity-retained component. Both strings must stay equal so that the key
 * and the map entry match.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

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
    topLevelClass = OtherUserTeamViewModel.class
)
public final class OtherUserTeamViewModel_HiltModules {
  private OtherUserTeamViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only exposes the existing OtherUserTeamViewModel binding as a ViewModel; no creation
     * logic lives here.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OtherUserTeamViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides rather than Binds, because the key is a plain constant string with no binding to
     * reuse.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamViewModel";
    }
  }
}
