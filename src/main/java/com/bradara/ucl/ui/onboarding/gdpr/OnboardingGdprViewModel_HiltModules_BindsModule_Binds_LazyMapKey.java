/*
 * Generated holder for a single int constant named mapKey.
 */
package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class OnboardingGdprViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * A constant variable, so javac inlines the value 0 into every class that reads it.
     */
    public static final int mapKey = 0;
}
