package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OnboardingGdprViewModel_Factory implements Factory<OnboardingGdprViewModel> {

    // Always throws; this factory is not meant to be called.
    @Override
    public final OnboardingGdprViewModel get() {
        // throw null raises NullPointerException, so this view model cannot be obtained from here.
        throw null;
    }
}
