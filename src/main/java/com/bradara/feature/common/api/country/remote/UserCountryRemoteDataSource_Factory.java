/*
 * Dagger factory typed to supply a UserCountryRemoteDataSource; get() returns no object, because
 * throwing null raises a NullPointerException on each call.
 */
package com.bradara.feature.common.api.country.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class UserCountryRemoteDataSource_Factory implements Factory<UserCountryRemoteDataSource> {
    @Override
    public final UserCountryRemoteDataSource get() {
        throw null;
    }
}
