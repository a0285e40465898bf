/*
 * Pairs the fully qualified HomeViewModel class name, held as a string key, with a KeepFieldType
 * field that references the HomeViewModel type itself.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static HomeViewModel keepFieldType;
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.home.HomeViewModel";
}
