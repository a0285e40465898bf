/*
 * Dagger factory typed to supply a Retrofit.Builder, not a built Retrofit; get() throws null,
 * which raises a NullPointerException on each call.
 */
package com.bradara.feature.common.api.competition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CompetitionAPIModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
    @Override
    public final Retrofit.Builder get() {
        throw null;
    }
}
