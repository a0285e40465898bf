/*
 * Hilt module holders tied to HistorySeasonOverviewViewModel through OriginatingElement:
 * BindsModule is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * nested module declares any members here.
 */
package com.bradara.android.core.history.presentation.season.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HistorySeasonOverviewViewModel.class
)
public final class HistorySeasonOverviewViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn(SingletonComponent.class)
  @dagger.Module
  public static final class KeyModule {
  }
}
