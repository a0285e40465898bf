/*
 * Builds TeamCreateAckEntityMapper objects, each needing a RawCookieEntityMapper from the auth
 * mapper package. The factory keeps only the provider: create() stores it, and get() pulls a
 * cookie mapper from it and hands that to newInstance(). newInstance() can also be called directly
 * with a ready mapper, skipping the provider.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.create;

import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth.RawCookieEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamCreateAckEntityMapper_Factory implements Factory<TeamCreateAckEntityMapper> {
  /**
   * Must be non-null. create() stores it as given and it is first dereferenced in get(), so a null
   * provider fails only at the first get().
   */
  private final Provider<RawCookieEntityMapper> rawCookieEntityMapperProvider;

  private TeamCreateAckEntityMapper_Factory(
      Provider<RawCookieEntityMapper> rawCookieEntityMapperProvider) {
    this.rawCookieEntityMapperProvider = rawCookieEntityMapperProvider;
  }

  @Override
  public TeamCreateAckEntityMapper get() {
    return newInstance(rawCookieEntityMapperProvider.get());
  }

  public static TeamCreateAckEntityMapper_Factory create(
      Provider<RawCookieEntityMapper> rawCookieEntityMapperProvider) {
    return new TeamCreateAckEntityMapper_Factory(rawCookieEntityMapperProvider);
  }

  public static TeamCreateAckEntityMapper newInstance(
      RawCookieEntityMapper rawCookieEntityMapper) {
    return new TeamCreateAckEntityMapper(rawCookieEntityMapper);
  }
}
