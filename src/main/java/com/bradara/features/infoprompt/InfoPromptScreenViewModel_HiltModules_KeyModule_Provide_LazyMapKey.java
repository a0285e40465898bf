/*
 * Declares one int constant, mapKey, fixed at 0 and annotated with Dagger's IdentifierNameString.
 */
package com.bradara.features.infoprompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class InfoPromptScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
