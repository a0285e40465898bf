/*
 * Builds TeamEntityMapper objects that depend on a PlayerIdEntityMapper. create() wraps the given
 * provider in a new factory. Each get() asks that provider for a mapper and passes it to
 * newInstance(), which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamEntityMapper_Factory implements Factory<TeamEntityMapper> {
  private final Provider<PlayerIdEntityMapper> playerIdEntityMapperProvider;

  private TeamEntityMapper_Factory(Provider<PlayerIdEntityMapper> playerIdEntityMapperProvider) {
    this.playerIdEntityMapperProvider = playerIdEntityMapperProvider;
  }

  @Override
  public TeamEntityMapper get() {
    // The provider is asked on every call, not once at construction. Whether mappers share one
    // PlayerIdEntityMapper therefore depends on what the provider returns.
    return newInstance(playerIdEntityMapperProvider.get());
  }

  public static TeamEntityMapper_Factory create(
      Provider<PlayerIdEntityMapper> playerIdEntityMapperProvider) {
    return new TeamEntityMapper_Factory(playerIdEntityMapperProvider);
  }

  public static TeamEntityMapper newInstance(PlayerIdEntityMapper playerIdEntityMapper) {
    return new TeamEntityMapper(playerIdEntityMapper);
  }
}
