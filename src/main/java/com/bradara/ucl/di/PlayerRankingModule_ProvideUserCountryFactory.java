/*
 * Dagger factory for the UserCountryDataModel binding, with no fields. get() returns no model,
 * since throw null raises a NullPointerException on each call.
 */
package com.bradara.ucl.di;

import com.bradara.feature.common.datamodels.country.UserCountryDataModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerRankingModule_ProvideUserCountryFactory implements Factory<UserCountryDataModel> {
    @Override
    public final UserCountryDataModel get() {
        throw null;
    }
}
