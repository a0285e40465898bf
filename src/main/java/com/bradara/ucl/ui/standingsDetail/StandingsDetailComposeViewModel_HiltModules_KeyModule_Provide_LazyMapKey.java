/*
 * Holds one int constant, lazyKey, equal to 0, on a class marked Dagger-generated.
 */
package com.bradara.ucl.ui.standingsDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class StandingsDetailComposeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyKey = 0;
}
