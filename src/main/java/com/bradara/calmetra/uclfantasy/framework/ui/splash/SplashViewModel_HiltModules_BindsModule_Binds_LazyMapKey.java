/*
 * Holds SplashViewModel's fully qualified name as a lazy map key string. The annotations let a
 * code shrinker rewrite that string and keep the field's type if the class is renamed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static SplashViewModel keepFieldType;

    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashViewModel";
}
