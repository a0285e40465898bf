package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ConsentManagerDelegate_Factory implements Factory<ConsentManagerDelegate> {

    // Always throws; this factory is not meant to be called.
    @Override
    public final ConsentManagerDelegate get() {
        // throw null raises NullPointerException whenever this provider is asked for an instance.
        throw null;
    }
}
