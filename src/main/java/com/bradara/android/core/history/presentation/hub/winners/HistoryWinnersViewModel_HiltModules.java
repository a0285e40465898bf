/*
 * Groups two Hilt modules tied to HistoryWinnersViewModel through OriginatingElement: BindsModule
 * is installed in the singleton component and KeyModule in the view model component. Neither
 * module declares any bindings.
 */
package com.bradara.android.core.history.presentation.hub.winners;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HistoryWinnersViewModel.class
)
public final class HistoryWinnersViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
