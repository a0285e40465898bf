/*
 * Holds a single public static int constant, KEY, in a final class carrying Dagger's
 * generated-code annotations.
 */
package com.bradara.ucl.ui.debug.goalcelebration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class GoalCelebrationDebugComposeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
