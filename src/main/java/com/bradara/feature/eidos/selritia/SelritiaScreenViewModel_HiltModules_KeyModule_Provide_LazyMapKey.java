package com.bradara.feature.eidos.selritia;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the SelritiaScreenViewModel entry in the KeyModule map.
 */
@DaggerGenerated
@IdentifierNameString
public final class SelritiaScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
