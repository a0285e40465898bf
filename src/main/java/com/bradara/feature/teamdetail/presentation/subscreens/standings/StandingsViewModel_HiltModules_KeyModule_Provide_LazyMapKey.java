/*
 * Dagger-generated holder for a lazy map key, tagged @IdentifierNameString, with just one
 * constant, keyIndex, set to 0.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.standings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StandingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int keyIndex = 0;
}
