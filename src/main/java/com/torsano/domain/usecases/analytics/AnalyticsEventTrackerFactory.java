/*
 * Dagger factory that builds a new AnalyticsEventTracker per get() call. It combines one fixed
 * DataScope with freshly provided user storage, interaction service and activity daemons.
 */
package com.torsano.domain.usecases.analytics;

import com.torsano.data.DataScope;
import com.torsano.data.interactions.InteractionService;
import com.torsano.data.interactions.daemons.ActivityDaemons;
import com.torsano.data.storage.UserService;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AnalyticsEventTrackerFactory implements Factory {

    /**
     * An InstanceFactory wraps one fixed object, so every tracker gets the same DataScope.
     */
    public final InstanceFactory dataScopeProvider;

    public final Provider<UserService> storageProvider;

    public final Provider<InteractionService> interactionsProvider;

    public final Provider<ActivityDaemons> daemonsProvider;

    /**
     * The parameters are typed dagger.internal.Provider but stored as javax.inject.Provider, which
     * compiles because the Dagger type extends the javax one.
     */
    public AnalyticsEventTrackerFactory(InstanceFactory dataScopeProvider, dagger.internal.Provider<UserService> storageProvider, dagger.internal.Provider<InteractionService> interactionsProvider, dagger.internal.Provider<ActivityDaemons> daemonsProvider) {
        this.dataScopeProvider = dataScopeProvider;
        this.storageProvider = storageProvider;
        this.interactionsProvider = interactionsProvider;
        this.daemonsProvider = daemonsProvider;
    }

    @Override
    public final Object get() {
        // The instance field is read directly and cast; a non-DataScope value there fails here
        // with ClassCastException.
        return new AnalyticsEventTracker((DataScope) this.dataScopeProvider.instance, this.storageProvider.get(), this.interactionsProvider.get(), this.daemonsProvider.get());
    }
}
