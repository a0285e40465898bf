/*
 * Dagger factory typed to supply an OkHttpClient; calling get() returns nothing, because throw
 * null raises a NullPointerException on each call.
 */
package com.bradara.feature.common.api.competition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CompetitionAPIModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
    @Override
    public final OkHttpClient get() {
        throw null;
    }
}
