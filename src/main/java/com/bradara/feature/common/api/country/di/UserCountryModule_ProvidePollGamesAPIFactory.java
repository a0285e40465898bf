/*
 * Dagger factory typed to supply the CountryApi interface; get() creates no instance, because
 * throwing null raises a NullPointerException each time it is invoked.
 */
package com.bradara.feature.common.api.country.di;

import com.bradara.feature.common.api.country.remote.CountryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class UserCountryModule_ProvidePollGamesAPIFactory implements Factory<CountryApi> {
    @Override
    public final CountryApi get() {
        throw null;
    }
}
