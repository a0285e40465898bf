/*
 * Dagger-annotated holder whose only member is the int constant VALUE, fixed at zero.
 */
package com.bradara.feature.pollgames.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PollGamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
