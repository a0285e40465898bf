/*
 * Same shape as the other holders here: final, annotated, and exposing only VALUE, equal to zero.
 */
package com.bradara.feature.pollgames.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PrizeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int VALUE = 0;
}
