/*
 * Holds the fully qualified PitchFilterViewModel class name as a string key for Hilt's lazy
 * view-model map in the binds module. The typed field keeps that class referenced so the name
 * still resolves after code shrinking.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PitchFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static PitchFilterViewModel keepFieldType;
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel";
}
