/*
 * Holds one int constant, mapKeyValue, fixed at zero and marked for Dagger as an identifier name
 * string.
 */
package com.bradara.android.core.history.presentation.season.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HistorySeasonOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;
}
