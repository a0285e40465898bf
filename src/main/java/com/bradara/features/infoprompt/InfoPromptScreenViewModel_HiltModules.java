/*
 * Hilt holder for two empty Dagger modules, KeyModule and BindsModule, both installed in
 * ViewModelComponent and linked back to InfoPromptScreenViewModel through OriginatingElement.
 */
package com.bradara.features.infoprompt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InfoPromptScreenViewModel.class
)
public final class InfoPromptScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {}
}
