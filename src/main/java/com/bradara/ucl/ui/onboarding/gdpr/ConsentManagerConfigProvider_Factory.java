package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ConsentManagerConfigProvider_Factory implements Factory<ConsentManagerConfigProvider> {

    // Always throws; this factory is not meant to be called.
    @Override
    public final ConsentManagerConfigProvider get() {
        // throw null raises NullPointerException, so any binding that requests this provider fails
        // at runtime.
        throw null;
    }
}
