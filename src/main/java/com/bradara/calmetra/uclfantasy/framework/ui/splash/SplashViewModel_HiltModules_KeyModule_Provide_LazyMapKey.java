/*
 * Keeps SplashViewModel's fully qualified name as a string map key, with a typed field marked so a
 * shrinker keeps the type and can rewrite the string to match a renamed class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static SplashViewModel keepFieldType;

    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashViewModel";
}
