/*
 * Dagger Factory that builds MOLNetworkDataSourceImpl from five providers. create stores the
 * providers, and each get call asks every provider for an instance and passes the results to
 * newInstance, which calls the constructor directly. Whether get hands out shared or fresh
 * dependencies is decided by each provider, not here. newInstance can also be called with ready
 * objects, bypassing the providers entirely.
 */
package com.bradara.calmetra.quizcore.gamemol.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.core.business.DataManager;
import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamemol.data.remote.service.MOLApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MOLNetworkDataSourceImpl_Factory implements Factory<MOLNetworkDataSourceImpl> {
    private final Provider<ConfigManager> configProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SessionCache> sessionCacheProvider;
    private final Provider<MOLApiService> molApiServiceProvider;
    private final Provider<Store> storeProvider;

    @Override
    public MOLNetworkDataSourceImpl get() {
        // Providers are read in constructor order (config, API service, data manager, store,
        // session cache), which differs from the field declaration order; this argument order must
        // match the MOLNetworkDataSourceImpl constructor.
        return newInstance(configProvider.get(),
                molApiServiceProvider.get(),
                dataManagerProvider.get(),
                storeProvider.get(),
                sessionCacheProvider.get());
    }

    /**
     * Parameters follow the same order as newInstance, so a caller wiring by position must pass
     * the ConfigManager provider first and the SessionCache provider last.
     */
    public static MOLNetworkDataSourceImpl_Factory create(Provider<ConfigManager> provider,
            Provider<MOLApiService> molApiServiceProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<Store> store, Provider<SessionCache> provider2) {
        return new MOLNetworkDataSourceImpl_Factory(provider,
                molApiServiceProvider,
                dataManagerProvider,
                store,
                provider2);
    }

    public static MOLNetworkDataSourceImpl newInstance(
            ConfigManager configManager,
            MOLApiService molApiService,
            DataManager dataManager,
            Store store,
            SessionCache sessionCache) {
        return new MOLNetworkDataSourceImpl(configManager, molApiService, dataManager, store, sessionCache);
    }

    /**
     * Private, so instances come only from create.
     */
    private MOLNetworkDataSourceImpl_Factory(Provider<ConfigManager> configProvider,
            Provider<MOLApiService> molApiServiceProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<Store> storeProvider,
            Provider<SessionCache> sessionCacheProvider) {
        this.configProvider = configProvider;
        this.molApiServiceProvider = molApiServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.storeProvider = storeProvider;
        this.sessionCacheProvider = sessionCacheProvider;
    }
}
