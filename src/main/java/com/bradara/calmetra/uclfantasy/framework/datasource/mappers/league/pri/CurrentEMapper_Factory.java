/*
 * Produces CurrentEMapper objects for Dagger, each built around a MemberEMapper from the provider
 * given to create. get resolves that provider at call time and forwards to newInstance, so the
 * factory holds the provider, not a MemberEMapper.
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
public final class CurrentEMapper_Factory implements Factory<CurrentEMapper> {
  // Kept as a provider so that obtaining the MemberEMapper is deferred until get runs, not done
  // when the factory is built.
  private final Provider<MemberEMapper> memberEMapperProvider;

  private CurrentEMapper_Factory(Provider<MemberEMapper> memberEMapperProvider) {
    this.memberEMapperProvider = memberEMapperProvider;
  }

  @Override
  public CurrentEMapper get() {
    return newInstance(memberEMapperProvider.get());
  }

  public static CurrentEMapper_Factory create(Provider<MemberEMapper> memberEMapperProvider) {
    return new CurrentEMapper_Factory(memberEMapperProvider);
  }

  public static CurrentEMapper newInstance(MemberEMapper memberEMapper) {
    return new CurrentEMapper(memberEMapper);
  }
}
