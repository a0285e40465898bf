/*
 * Builds GamerCardEntityMapper objects from four collaborators: a PlayerDetailEntityMapper, a
 * GamerCardLeagueEMapper, an MDPointsEMapper and the business Store. create() captures one
 * provider for each, and get() resolves all four and forwards them to newInstance(). newInstance()
 * passes them to the constructor in that same order. Three of the four mappers have their own
 * factories alongside this one.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GamerCardEntityMapper_Factory implements Factory<GamerCardEntityMapper> {
  /**
   * Each provider field is final and set once in the constructor; none of them is resolved until
   * get().
   */
  private final Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider;

  private final Provider<GamerCardLeagueEMapper> gamerCardLeagueEMapperProvider;

  private final Provider<MDPointsEMapper> mdPointsEMapperProvider;

  private final Provider<Store> storeProvider;

  private GamerCardEntityMapper_Factory(
      Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider,
      Provider<GamerCardLeagueEMapper> gamerCardLeagueEMapperProvider,
      Provider<MDPointsEMapper> mdPointsEMapperProvider, Provider<Store> storeProvider) {
    this.playerDetailEntityMapperProvider = playerDetailEntityMapperProvider;
    this.gamerCardLeagueEMapperProvider = gamerCardLeagueEMapperProvider;
    this.mdPointsEMapperProvider = mdPointsEMapperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GamerCardEntityMapper get() {
    // All four providers are resolved on every call, in parameter order, so one get() makes one
    // lookup per dependency. If any provider throws, no mapper is built.
    return newInstance(playerDetailEntityMapperProvider.get(), gamerCardLeagueEMapperProvider.get(), mdPointsEMapperProvider.get(), storeProvider.get());
  }

  public static GamerCardEntityMapper_Factory create(
      Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider,
      Provider<GamerCardLeagueEMapper> gamerCardLeagueEMapperProvider,
      Provider<MDPointsEMapper> mdPointsEMapperProvider, Provider<Store> storeProvider) {
    return new GamerCardEntityMapper_Factory(playerDetailEntityMapperProvider, gamerCardLeagueEMapperProvider, mdPointsEMapperProvider, storeProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller can construct a mapper without
   * providers, for example with a Store it chooses itself.
   */
  public static GamerCardEntityMapper newInstance(
      PlayerDetailEntityMapper playerDetailEntityMapper,
      GamerCardLeagueEMapper gamerCardLeagueEMapper, MDPointsEMapper mdPointsEMapper,
      Store store) {
    return new GamerCardEntityMapper(playerDetailEntityMapper, gamerCardLeagueEMapper, mdPointsEMapper, store);
  }
}
