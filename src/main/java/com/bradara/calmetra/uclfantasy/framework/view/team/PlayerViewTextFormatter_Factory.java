/*
 * Dagger factory that builds a PlayerViewTextFormatter from a Store supplied by the injected
 * provider. Instances come only from create, since the constructor is private.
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
public final class PlayerViewTextFormatter_Factory implements Factory<PlayerViewTextFormatter> {
    private final Provider<Store> storeProvider;

    private PlayerViewTextFormatter_Factory(Provider<Store> provider) {
        this.storeProvider = provider;
    }

    /**
     * Asks the provider for a Store on every call and returns a new formatter each time; this
     * factory reuses no instance.
     */
    @Override
    public PlayerViewTextFormatter get() {
        return newInstance(this.storeProvider.get());
    }

    public static PlayerViewTextFormatter_Factory create(Provider<Store> provider) {
        return new PlayerViewTextFormatter_Factory(provider);
    }

    /**
     * Builds a formatter directly from a given Store without the provider; get also delegates
     * here.
     */
    public static PlayerViewTextFormatter newInstance(Store store) {
        return new PlayerViewTextFormatter(store);
    }
}
