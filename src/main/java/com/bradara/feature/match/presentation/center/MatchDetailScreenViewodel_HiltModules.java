/*
 * Groups two Dagger modules for MatchDetailScreenViewodel, which is recorded through
 * @OriginatingElement. BindsModule is installed in ViewModelComponent and KeyModule in
 * ActivityRetainedComponent, and neither module declares any binding in its body.
 */
package com.bradara.feature.match.presentation.center;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MatchDetailScreenViewodel.class
)
public final class MatchDetailScreenViewodel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
