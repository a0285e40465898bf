/*
 * Holds a single compile-time constant, mapKey, set to 0 and marked with Dagger's
 * IdentifierNameString annotation.
 */
package com.bradara.features.infoprompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class InfoPromptScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
