/*
 * Dagger-generated counterpart for the key module, which likewise holds one int constant, key,
 * equal to 0.
 */
package com.bradara.feature.hospitality.presentation.screen.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class HospitalityHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int key = 0;
}
