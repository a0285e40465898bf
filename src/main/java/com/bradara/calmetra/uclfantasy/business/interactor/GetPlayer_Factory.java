/*
 * Builds GetPlayer objects from a PlayerRepository, either through the provider held since
 * create() or directly through newInstance(). Nothing is cached, so each get() yields a distinct
 * GetPlayer.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlayer_Factory implements Factory<GetPlayer> {
    private final Provider<PlayerRepository> playerRepositoryProvider;

    /**
     * Private, so create() is the only way to obtain this factory.
     */
    private GetPlayer_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
        this.playerRepositoryProvider = playerRepositoryProvider;
    }

    @Override
    public GetPlayer get() {
        // The provider is looked up here, at request time, not in the constructor, so the
        // repository is only obtained when a GetPlayer is needed.
        return newInstance(playerRepositoryProvider.get());
    }

    public static GetPlayer_Factory create(Provider<PlayerRepository> playerRepositoryProvider) {
        return new GetPlayer_Factory(playerRepositoryProvider);
    }

    public static GetPlayer newInstance(PlayerRepository playerRepository) {
        return new GetPlayer(playerRepository);
    }
}
