/*
 * Builds AuthEntityMapper objects for Dagger's generated component. The single
 * RawCookieEntityMapper dependency comes from a provider handed in through create.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthEntityMapper_Factory implements Factory<AuthEntityMapper> {
  // This provider is consulted on every get. Whether the mapper it returns is shared or new
  // depends on the provider supplied, not on this factory.
  private final Provider<RawCookieEntityMapper> rawCookieEntityMapperProvider;

  private AuthEntityMapper_Factory(
      Provider<RawCookieEntityMapper> rawCookieEntityMapperProvider) {
    this.rawCookieEntityMapperProvider = rawCookieEntityMapperProvider;
  }

  @Override
  public AuthEntityMapper get() {
    // Nothing is cached here, so each call yields a distinct AuthEntityMapper.
    return newInstance(rawCookieEntityMapperProvider.get());
  }

  public static AuthEntityMapper_Factory create(
      Provider<RawCookieEntityMapper> rawCookieEntityMapperProvider) {
    return new AuthEntityMapper_Factory(rawCookieEntityMapperProvider);
  }

  // Bypasses providers, for callers that already hold the dependency.
  public static AuthEntityMapper newInstance(RawCookieEntityMapper rawCookieEntityMapper) {
    return new AuthEntityMapper(rawCookieEntityMapper);
  }
}
