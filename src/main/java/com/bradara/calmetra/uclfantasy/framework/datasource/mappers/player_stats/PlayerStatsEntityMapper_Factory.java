/*
 * Supplies PlayerStatsEntityMapper instances assembled from seven mappers: matchday point,
 * matchday stat, overall points, overall stats, point, stat and fixture. create() captures one
 * provider per dependency, get() resolves all seven on every call in constructor order, and
 * newInstance() hands them to the constructor. Six of the seven come from dependency-free
 * singleton factories in this package. The fixture mapper is the one that needs further inputs, a
 * data store manager and a store, as FixtureEntityMapper_Factory shows.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerStatsEntityMapper_Factory implements Factory<PlayerStatsEntityMapper> {
  // One final provider per constructor parameter, each set once in the constructor and read only
  // in get().
  private final Provider<MatchdayPointEntityMapper> matchdayPointEntityMapperProvider;

  private final Provider<MatchdayStatEntityMapper> matchdayStatEntityMapperProvider;

  private final Provider<OverallPointsEntityMapper> overallPointsEntityMapperProvider;

  private final Provider<OverallStatsEntityMapper> overallStatsEntityMapperProvider;

  private final Provider<PointEntityMapper> pointEntityMapperProvider;

  private final Provider<StatEntityMapper> statEntityMapperProvider;

  private final Provider<FixtureEntityMapper> fixtureEntityMapperProvider;

  // Private, so instances are obtained only through create().
  private PlayerStatsEntityMapper_Factory(
      Provider<MatchdayPointEntityMapper> matchdayPointEntityMapperProvider,
      Provider<MatchdayStatEntityMapper> matchdayStatEntityMapperProvider,
      Provider<OverallPointsEntityMapper> overallPointsEntityMapperProvider,
      Provider<OverallStatsEntityMapper> overallStatsEntityMapperProvider,
      Provider<PointEntityMapper> pointEntityMapperProvider,
      Provider<StatEntityMapper> statEntityMapperProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider) {
    this.matchdayPointEntityMapperProvider = matchdayPointEntityMapperProvider;
    this.matchdayStatEntityMapperProvider = matchdayStatEntityMapperProvider;
    this.overallPointsEntityMapperProvider = overallPointsEntityMapperProvider;
    this.overallStatsEntityMapperProvider = overallStatsEntityMapperProvider;
    this.pointEntityMapperProvider = pointEntityMapperProvider;
    this.statEntityMapperProvider = statEntityMapperProvider;
    this.fixtureEntityMapperProvider = fixtureEntityMapperProvider;
  }

  @Override
  public PlayerStatsEntityMapper get() {
    // All seven providers are queried on every call and nothing is cached here, so each call
    // yields a new PlayerStatsEntityMapper. Because the seven parameter types are all distinct, an
    // argument in the wrong position fails to compile.
    return newInstance(matchdayPointEntityMapperProvider.get(), matchdayStatEntityMapperProvider.get(), overallPointsEntityMapperProvider.get(), overallStatsEntityMapperProvider.get(), pointEntityMapperProvider.get(), statEntityMapperProvider.get(), fixtureEntityMapperProvider.get());
  }

  public static PlayerStatsEntityMapper_Factory create(
      Provider<MatchdayPointEntityMapper> matchdayPointEntityMapperProvider,
      Provider<MatchdayStatEntityMapper> matchdayStatEntityMapperProvider,
      Provider<OverallPointsEntityMapper> overallPointsEntityMapperProvider,
      Provider<OverallStatsEntityMapper> overallStatsEntityMapperProvider,
      Provider<PointEntityMapper> pointEntityMapperProvider,
      Provider<StatEntityMapper> statEntityMapperProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider) {
    // Only records the providers; none of the seven mappers is built until get() runs.
    return new PlayerStatsEntityMapper_Factory(matchdayPointEntityMapperProvider, matchdayStatEntityMapperProvider, overallPointsEntityMapperProvider, overallStatsEntityMapperProvider, pointEntityMapperProvider, statEntityMapperProvider, fixtureEntityMapperProvider);
  }

  // Static path for callers that already hold resolved mappers; its parameter order is the one
  // get() follows.
  public static PlayerStatsEntityMapper newInstance(
      MatchdayPointEntityMapper matchdayPointEntityMapper,
      MatchdayStatEntityMapper matchdayStatEntityMapper,
      OverallPointsEntityMapper overallPointsEntityMapper,
      OverallStatsEntityMapper overallStatsEntityMapper, PointEntityMapper pointEntityMapper,
      StatEntityMapper statEntityMapper, FixtureEntityMapper fixtureEntityMapper) {
    return new PlayerStatsEntityMapper(matchdayPointEntityMapper, matchdayStatEntityMapper, overallPointsEntityMapper, overallStatsEntityMapper, pointEntityMapper, statEntityMapper, fixtureEntityMapper);
  }
}
