package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ConsentManagerStateObserver_Factory implements Factory<ConsentManagerStateObserver> {

    // Always throws; this factory is not meant to be called.
    @Override
    public final ConsentManagerStateObserver get() {
        // throw null raises NullPointerException, so any request for this observer here fails.
        throw null;
    }
}
