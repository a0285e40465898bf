/*
 * Builds PrivateLeagueEMapper objects for Dagger from two collaborators, a CurrentEMapper and an
 * MLeagueInfoEMapper, each held as a provider passed to create. On get both providers are
 * resolved, current first, and the results go to newInstance in the order the PrivateLeagueEMapper
 * constructor takes them.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pri;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrivateLeagueEMapper_Factory implements Factory<PrivateLeagueEMapper> {
  private final Provider<CurrentEMapper> currentEMapperProvider;

  private final Provider<MLeagueInfoEMapper> mLeagueInfoEMapperProvider;

  private PrivateLeagueEMapper_Factory(Provider<CurrentEMapper> currentEMapperProvider,
      Provider<MLeagueInfoEMapper> mLeagueInfoEMapperProvider) {
    this.currentEMapperProvider = currentEMapperProvider;
    this.mLeagueInfoEMapperProvider = mLeagueInfoEMapperProvider;
  }

  @Override
  public PrivateLeagueEMapper get() {
    // Each get asks both providers again, so each new PrivateLeagueEMapper receives whatever
    // instances those providers return at that moment.
    return newInstance(currentEMapperProvider.get(), mLeagueInfoEMapperProvider.get());
  }

  public static PrivateLeagueEMapper_Factory create(
      Provider<CurrentEMapper> currentEMapperProvider,
      Provider<MLeagueInfoEMapper> mLeagueInfoEMapperProvider) {
    return new PrivateLeagueEMapper_Factory(currentEMapperProvider, mLeagueInfoEMapperProvider);
  }

  // Argument order must match the constructor: currentEMapper first, then mLeagueInfoEMapper.
  public static PrivateLeagueEMapper newInstance(CurrentEMapper currentEMapper,
      MLeagueInfoEMapper mLeagueInfoEMapper) {
    return new PrivateLeagueEMapper(currentEMapper, mLeagueInfoEMapper);
  }
}
