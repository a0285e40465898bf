/*
 * Dagger Factory declared for an OkHttpClient; its get() executes throw null, so every call raises
 * a NullPointerException and returns no client.
 */
package com.bradara.features.playerstatus.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerStatusApiModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
    @Override
    public OkHttpClient get() {
        throw null;
    }
}
