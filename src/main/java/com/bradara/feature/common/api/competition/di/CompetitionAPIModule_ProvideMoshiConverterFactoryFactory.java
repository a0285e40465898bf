/*
 * Dagger factory typed to supply a Retrofit MoshiConverterFactory; its get() creates nothing,
 * because throwing null raises a NullPointerException on every call.
 */
package com.bradara.feature.common.api.competition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CompetitionAPIModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
    @Override
    public final MoshiConverterFactory get() {
        throw null;
    }
}
