/*
 * Dagger factory that builds a new AnalyticsTracker2 per get() call. It combines one fixed
 * DataScope held in an InstanceFactory with freshly provided user storage, interaction service and
 * activity daemons.
 */
package com.torsano.domain.usecases.analytics;

import com.torsano.data.DataScope;
import com.torsano.data.interactions.InteractionService;
import com.torsano.data.interactions.daemons.ActivityDaemons;
import com.torsano.data.storage.UserService;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClickTrackingUseCaseFactory implements Factory {

    /**
     * Every tracker built here shares the single object wrapped by this InstanceFactory.
     */
    public final InstanceFactory dataScopeProvider;

    public final Provider<UserService> storageProvider;

    public final Provider<InteractionService> interactionsProvider;

    public final Provider<ActivityDaemons> daemonsProvider;

    /**
     * The Dagger-internal provider arguments are stored in javax.inject.Provider fields, which
     * works because the former extends the latter.
     */
    public ClickTrackingUseCaseFactory(InstanceFactory dataScopeProvider, dagger.internal.Provider<UserService> storageProvider, dagger.internal.Provider<InteractionService> interactionsProvider, dagger.internal.Provider<ActivityDaemons> daemonsProvider) {
        this.dataScopeProvider = dataScopeProvider;
        this.storageProvider = storageProvider;
        this.interactionsProvider = interactionsProvider;
        this.daemonsProvider = daemonsProvider;
    }

    @Override
    public final Object get() {
        // The wrapped instance is cast to DataScope at each call, so a wrongly typed binding only
        // fails here.
        return new AnalyticsTracker2((DataScope) this.dataScopeProvider.instance, this.storageProvider.get(), this.interactionsProvider.get(), this.daemonsProvider.get());
    }
}
