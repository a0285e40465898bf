/*
 * Groups two empty Hilt modules for ClubOverviewFramentViewModel, one installed in the view model
 * component and one in the activity-retained component, both linked back to the view model class
 * through OriginatingElement.
 */
package com.bradara.android.core.ui.club.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ClubOverviewFramentViewModel.class
)
public final class ClubOverviewFramentViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
