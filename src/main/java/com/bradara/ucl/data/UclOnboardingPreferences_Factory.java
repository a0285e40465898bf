/*
 * Dagger factory for UclOnboardingPreferences with no fields. Each get() call ends in throw null,
 * so a NullPointerException is raised and no instance is returned.
 */
package com.bradara.ucl.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class UclOnboardingPreferences_Factory implements Factory<UclOnboardingPreferences> {
    @Override
    public final UclOnboardingPreferences get() {
        throw null;
    }
}
