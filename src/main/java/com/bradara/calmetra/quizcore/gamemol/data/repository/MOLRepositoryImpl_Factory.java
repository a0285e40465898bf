/*
 * Dagger Factory producing MOLRepositoryImpl from a single MOLNetworkDataSource provider. create
 * wraps the provider, and get reads a data source from it on every call and hands it to
 * newInstance, which invokes the constructor; newInstance can also be called directly with a ready
 * data source.
 */
package com.bradara.calmetra.quizcore.gamemol.data.repository;

import com.bradara.calmetra.quizcore.gamemol.business.network.MOLNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MOLRepositoryImpl_Factory implements Factory<MOLRepositoryImpl> {
    private final Provider<MOLNetworkDataSource> molNetworkDataSourceProvider;

    @Override
    public MOLRepositoryImpl get() {
        return newInstance(molNetworkDataSourceProvider.get());
    }

    public static MOLRepositoryImpl_Factory create(
            Provider<MOLNetworkDataSource> provider) {
        return new MOLRepositoryImpl_Factory(provider);
    }

    public static MOLRepositoryImpl newInstance(
            MOLNetworkDataSource molNetworkDataSource) {
        return new MOLRepositoryImpl(molNetworkDataSource);
    }

    /**
     * Private, so create is the only way to obtain a factory.
     */
    private MOLRepositoryImpl_Factory(Provider<MOLNetworkDataSource> provider) {
        this.molNetworkDataSourceProvider = provider;
    }
}
