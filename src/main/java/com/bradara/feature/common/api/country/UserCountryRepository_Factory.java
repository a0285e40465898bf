/*
 * Dagger factory typed to supply a UserCountryRepository; its get() returns no object, as throw
 * null raises a NullPointerException on every call.
 */
package com.bradara.feature.common.api.country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class UserCountryRepository_Factory implements Factory<UserCountryRepository> {
    @Override
    public final UserCountryRepository get() {
        throw null;
    }
}
