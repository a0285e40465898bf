package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ConsentManagerOnLinkClickCallback_Factory implements Factory<ConsentManagerOnLinkClickCallback> {

    // Always throws; this factory is not meant to be called.
    @Override
    public final ConsentManagerOnLinkClickCallback get() {
        // throw null raises NullPointerException, so injecting this callback through here always
        // fails.
        throw null;
    }
}
