/*
 * Marker class for Dagger: holds only the constant VALUE, zero, under Dagger's generated and
 * identifier-name annotations.
 */
package com.bradara.feature.playerranking.screens.detailed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class DetailedPlayerRankingScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int VALUE = 0;
}
