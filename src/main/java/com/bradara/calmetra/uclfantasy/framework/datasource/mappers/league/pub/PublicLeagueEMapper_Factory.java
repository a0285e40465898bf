/*
 * Creates PublicLeagueEMapper objects for Dagger, each given a Store taken from the provider
 * supplied to create. get resolves the Store on every call and forwards it to newInstance, so the
 * factory itself keeps no Store.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pub;

import com.bradara.calmetra.uclfantasy.business.Store;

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
public final class PublicLeagueEMapper_Factory implements Factory<PublicLeagueEMapper> {
  private final Provider<Store> storeProvider;

  private PublicLeagueEMapper_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PublicLeagueEMapper get() {
    // Store lifetime is decided by the provider; if it is scoped, every mapper shares one Store.
    return newInstance(storeProvider.get());
  }

  public static PublicLeagueEMapper_Factory create(Provider<Store> storeProvider) {
    return new PublicLeagueEMapper_Factory(storeProvider);
  }

  public static PublicLeagueEMapper newInstance(Store store) {
    return new PublicLeagueEMapper(store);
  }
}
