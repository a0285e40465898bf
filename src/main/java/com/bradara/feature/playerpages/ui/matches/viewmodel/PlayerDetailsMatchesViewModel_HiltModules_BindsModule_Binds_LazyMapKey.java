/*
 * Dagger-generated class marked @IdentifierNameString; its only member is the int constant KEY,
 * fixed at 0.
 */
package com.bradara.feature.playerpages.ui.matches.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlayerDetailsMatchesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
