/*
 * Dagger factory for the OnboardingFlowManager binding. It holds no state, and get() ends in throw
 * null, raising a NullPointerException instead of returning a manager.
 */
package com.bradara.ucl.di;

import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class OnboardingModule_ProvideOnboardingFlowManagerFactory implements Factory<OnboardingFlowManager> {
    @Override
    public final OnboardingFlowManager get() {
        throw null;
    }
}
