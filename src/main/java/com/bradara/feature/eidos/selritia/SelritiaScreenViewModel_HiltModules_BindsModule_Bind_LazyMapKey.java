package com.bradara.feature.eidos.selritia;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the SelritiaScreenViewModel entry in the BindsModule map.
 */
@DaggerGenerated
@IdentifierNameString
public final class SelritiaScreenViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int key = 0;
}
