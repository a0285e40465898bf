/*
 * Generated holder for one compile-time int constant named mapKey.
 */
package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class OnboardingGdprViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * The value 0 is inlined at every compile-time read.
     */
    public static final int mapKey = 0;
}
