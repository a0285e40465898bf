package com.bradara.feature.eidos.selritia.multimatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the MultiMatchSelritiaScreenViewModel entry in the BindsModule map.
 */
@DaggerGenerated
@IdentifierNameString
public final class MultiMatchSelritiaScreenViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int key = 0;
}
