/*
 * Dagger-generated lazy map key holder marked @IdentifierNameString; its only member, the constant
 * keyIndex, is fixed at 0.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.standings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StandingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyIndex = 0;
}
