/*
 * Dagger-generated holder of a lazy map key for the overview view model's Hilt binds module.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int LAZY_KEY = 0;
}
