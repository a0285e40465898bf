/*
 * Dagger factory that provides a Boolean; every get call returns the shared Boolean.TRUE instance.
 */
package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OnboardingGdprViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Empty nested class with no members.
     */
    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        // This has no dependencies and never returns false or null.
        return Boolean.TRUE;
    }
}
