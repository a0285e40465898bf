/*
 * Holds one int constant, KEY_INDEX, equal to 0, under Dagger's generated and IdentifierNameString
 * markers.
 */
package com.bradara.android.core.history.presentation.hub.seasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HistorySeasonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_INDEX = 0;
}
