/*
 * Groups two nested Dagger modules for OnboardingPermissionNotificationViewModel, one installed in
 * SingletonComponent and one in ViewModelComponent.
 */
package com.bradara.ucl.ui.onboarding.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = OnboardingPermissionNotificationViewModel.class
)
public final class OnboardingPermissionNotificationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed in ViewModelComponent, so anything it binds lives only as long as one view model.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
