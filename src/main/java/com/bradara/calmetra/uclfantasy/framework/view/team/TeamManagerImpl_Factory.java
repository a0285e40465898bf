/*
 * Dagger factory that produces TeamManagerImpl instances from a provided Store. Callers obtain it
 * through create because the constructor is private.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TeamManagerImpl_Factory implements Factory<TeamManagerImpl> {
    private final Provider<Store> storeProvider;

    private TeamManagerImpl_Factory(Provider<Store> provider) {
        this.storeProvider = provider;
    }

    /**
     * Requests a Store from the provider on each call and wraps it in a new TeamManagerImpl, so no
     * manager is reused here.
     */
    @Override
    public TeamManagerImpl get() {
        return newInstance(this.storeProvider.get());
    }

    public static TeamManagerImpl_Factory create(Provider<Store> provider) {
        return new TeamManagerImpl_Factory(provider);
    }

    /**
     * Builds a manager from an explicit Store without going through the provider.
     */
    public static TeamManagerImpl newInstance(Store store) {
        return new TeamManagerImpl(store);
    }
}
