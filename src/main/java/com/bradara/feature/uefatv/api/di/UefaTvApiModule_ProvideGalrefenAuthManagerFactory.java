package com.bradara.feature.uefatv.api.di;

import com.bradara.feature.uefatv.api.galrefen.GalrefenAuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for GalrefenAuthManager; its scope and qualifier metadata annotations
 * carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UefaTvApiModule_ProvideGalrefenAuthManagerFactory implements Factory<GalrefenAuthManager> {
    @Override
    public GalrefenAuthManager get() {
        throw null;
    }
}
