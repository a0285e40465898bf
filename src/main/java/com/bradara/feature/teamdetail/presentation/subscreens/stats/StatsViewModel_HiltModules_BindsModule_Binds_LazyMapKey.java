/*
 * Dagger-generated lazy map key holder, annotated @IdentifierNameString, whose sole member is the
 * int constant keyIndex equal to 0.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyIndex = 0;
}
