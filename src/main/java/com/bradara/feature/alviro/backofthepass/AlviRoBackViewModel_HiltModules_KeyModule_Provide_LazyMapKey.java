/*
 * A Dagger-marked class whose only member is a static int key with the value zero.
 */
package com.bradara.feature.alviro.backofthepass;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AlviRoBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
