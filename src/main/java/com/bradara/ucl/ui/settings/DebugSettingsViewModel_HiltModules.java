/*
 * Groups two Hilt modules tied to DebugSettingsViewModel through OriginatingElement: BindsModule
 * is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither declares any
 * members.
 */
package com.bradara.ucl.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DebugSettingsViewModel.class
)
public final class DebugSettingsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
