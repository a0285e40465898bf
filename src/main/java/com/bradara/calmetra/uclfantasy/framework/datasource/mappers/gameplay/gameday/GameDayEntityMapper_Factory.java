/*
 * Builds GameDayEntityMapper objects on top of a MatchDayDetailEntityMapper, whose own factory
 * sits beside this one. create() keeps the provider, and get() pulls a detail mapper from it and
 * passes it to newInstance(). newInstance() is the one place where the constructor is called.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gameday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameDayEntityMapper_Factory implements Factory<GameDayEntityMapper> {
  private final Provider<MatchDayDetailEntityMapper> matchDayDetailEntityMapperProvider;

  private GameDayEntityMapper_Factory(
      Provider<MatchDayDetailEntityMapper> matchDayDetailEntityMapperProvider) {
    this.matchDayDetailEntityMapperProvider = matchDayDetailEntityMapperProvider;
  }

  @Override
  public GameDayEntityMapper get() {
    // A new GameDayEntityMapper is built on each call. The detail mapper it receives is whatever
    // the provider returns at that moment.
    return newInstance(matchDayDetailEntityMapperProvider.get());
  }

  public static GameDayEntityMapper_Factory create(
      Provider<MatchDayDetailEntityMapper> matchDayDetailEntityMapperProvider) {
    return new GameDayEntityMapper_Factory(matchDayDetailEntityMapperProvider);
  }

  public static GameDayEntityMapper newInstance(
      MatchDayDetailEntityMapper matchDayDetailEntityMapper) {
    return new GameDayEntityMapper(matchDayDetailEntityMapper);
  }
}
