/*
 * Groups two Hilt module holders tied to HistorySeasonMatchesViewModel through OriginatingElement,
 * with no bindings declared in either.
 */
package com.bradara.android.core.history.presentation.season.matches;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HistorySeasonMatchesViewModel.class
)
public final class HistorySeasonMatchesViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent; abstract, with no members.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in SingletonComponent; final, with no members.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
