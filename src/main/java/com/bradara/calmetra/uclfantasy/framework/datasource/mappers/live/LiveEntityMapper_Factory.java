/*
 * Builds LiveEntityMapper instances for Dagger, each wrapping a FixtureEntityMapper taken from the
 * provider the factory was created with. create() stores that provider, get() resolves it on every
 * call, and newInstance() passes the result straight to the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live;

import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper;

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
public final class LiveEntityMapper_Factory implements Factory<LiveEntityMapper> {
  // Resolved only inside get(), never in the constructor, so creating the factory does not yet
  // build a FixtureEntityMapper.
  private final Provider<FixtureEntityMapper> fixtureEntityMapperProvider;

  private LiveEntityMapper_Factory(Provider<FixtureEntityMapper> fixtureEntityMapperProvider) {
    this.fixtureEntityMapperProvider = fixtureEntityMapperProvider;
  }

  @Override
  public LiveEntityMapper get() {
    // The provider is asked again on each call, and the LiveEntityMapper returned is always newly
    // constructed.
    return newInstance(fixtureEntityMapperProvider.get());
  }

  public static LiveEntityMapper_Factory create(
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider) {
    return new LiveEntityMapper_Factory(fixtureEntityMapperProvider);
  }

  // Static, so code that already holds a FixtureEntityMapper can build the mapper without going
  // through a provider.
  public static LiveEntityMapper newInstance(FixtureEntityMapper fixtureEntityMapper) {
    return new LiveEntityMapper(fixtureEntityMapper);
  }
}
