/*
 * Dagger factory typed to supply a DefaultUserCountryLocalDataSource; its get() produces nothing,
 * since throw null raises a NullPointerException whenever the method is called.
 */
package com.bradara.feature.common.api.country.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DefaultUserCountryLocalDataSource_Factory implements Factory<DefaultUserCountryLocalDataSource> {
    @Override
    public final DefaultUserCountryLocalDataSource get() {
        throw null;
    }
}
