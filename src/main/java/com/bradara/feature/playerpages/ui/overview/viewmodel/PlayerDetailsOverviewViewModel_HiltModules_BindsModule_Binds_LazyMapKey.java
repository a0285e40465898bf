/*
 * Dagger-generated holder annotated @IdentifierNameString, exposing just the int constant KEY with
 * value 0.
 */
package com.bradara.feature.playerpages.ui.overview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlayerDetailsOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
