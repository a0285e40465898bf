/*
 * Holds one int constant, key, set to 0, under Dagger's DaggerGenerated and IdentifierNameString
 * annotations.
 */
package com.bradara.android.core.history.presentation.season;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HistorySeasonHubVewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
