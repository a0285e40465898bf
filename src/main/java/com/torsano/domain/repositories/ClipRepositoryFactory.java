/*
 * Dagger factory that builds a UserAttributesRepositoryImpl on every get() call. It reads the user
 * attribute store, the followed-categories store, the settings repository and a clip data source
 * from their providers. It takes the second, remote clip source from ClipRemoteDataSourceFactory.
 * This factory caches nothing, so scoping is left to whatever wraps it.
 */
package com.torsano.domain.repositories;

import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSource;
import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSource2;
import com.torsano.cliprefactoring.data.datasource.clip.ClipRemoteDataSourceFactory;
import com.torsano.data.settings.SettingsRepository2;
import com.torsano.device.userattibutes.FollowedCategoriesStore;
import com.torsano.device.userattibutes.UserAttributeStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipRepositoryFactory implements Factory {
    /**
     * Held as the concrete factory rather than a Provider, and its untyped get() result is cast to
     * ClipDataSource2 when the repository is built.
     */
    public final ClipRemoteDataSourceFactory clipDataSource;

    public final Provider<ClipDataSource> clipDataSourceProvider;

    public final Provider<FollowedCategoriesStore> deviceAttributesProvider;

    public final Provider<SettingsRepository2> settingsProvider;

    public final Provider<UserAttributeStore> userAttributesProvider;

    public ClipRepositoryFactory(Provider<UserAttributeStore> userAttributesProvider, Provider<FollowedCategoriesStore> deviceAttributesProvider, Provider<SettingsRepository2> settingsProvider, Provider<ClipDataSource> clipDataSourceProvider, ClipRemoteDataSourceFactory clipDataSource) {
        this.userAttributesProvider = userAttributesProvider;
        this.deviceAttributesProvider = deviceAttributesProvider;
        this.settingsProvider = settingsProvider;
        this.clipDataSourceProvider = clipDataSourceProvider;
        this.clipDataSource = clipDataSource;
    }

    @Override
    public final Object get() {
        // Each call pulls a fresh value from every provider and passes them in constructor order;
        // the cast throws ClassCastException if the remote factory yields anything other than a
        // ClipDataSource2.
        return new UserAttributesRepositoryImpl(this.userAttributesProvider.get(), this.deviceAttributesProvider.get(), this.settingsProvider.get(), this.clipDataSourceProvider.get(), (ClipDataSource2) this.clipDataSource.get());
    }
}
