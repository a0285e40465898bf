/*
 * Supplies CardDetailEntityMapper to Dagger, wiring in a PlayerDetailEntityMapper: create()
 * captures the provider, and every get() fetches a PlayerDetailEntityMapper from it and passes it
 * to newInstance().
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardDetailEntityMapper_Factory implements Factory<CardDetailEntityMapper> {
  private final Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider;

  private CardDetailEntityMapper_Factory(
      Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider) {
    this.playerDetailEntityMapperProvider = playerDetailEntityMapperProvider;
  }

  @Override
  public CardDetailEntityMapper get() {
    // The dependency is fetched on each get() rather than at create() time, so it is resolved only
    // when a CardDetailEntityMapper is actually requested.
    return newInstance(playerDetailEntityMapperProvider.get());
  }

  public static CardDetailEntityMapper_Factory create(
      Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider) {
    return new CardDetailEntityMapper_Factory(playerDetailEntityMapperProvider);
  }

  public static CardDetailEntityMapper newInstance(
      PlayerDetailEntityMapper playerDetailEntityMapper) {
    return new CardDetailEntityMapper(playerDetailEntityMapper);
  }
}
