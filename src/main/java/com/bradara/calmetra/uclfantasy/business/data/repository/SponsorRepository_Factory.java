/*
 * Builds SponsorRepository objects from three dependencies: a DataSerializer, a PreferenceManager
 * and a Store. create captures a provider for each, and get resolves all three in that order and
 * passes them to newInstance. newInstance calls the SponsorRepository constructor with the same
 * ordering, and because the three types differ, the compiler checks that order. No repository is
 * retained, so each get returns a new one.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer;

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
    "rawtypes"
})
public final class SponsorRepository_Factory implements Factory<SponsorRepository> {
  private final Provider<DataSerializer> dataSerializerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private SponsorRepository_Factory(Provider<DataSerializer> dataSerializerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    this.dataSerializerProvider = dataSerializerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SponsorRepository get() {
    // All three providers are queried on each call; if one throws, the ones before it have already
    // been resolved and no repository is built.
    return newInstance(dataSerializerProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  public static SponsorRepository_Factory create(Provider<DataSerializer> dataSerializerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new SponsorRepository_Factory(dataSerializerProvider, preferenceManagerProvider, storeProvider);
  }

  // Parameter order here must track the SponsorRepository constructor exactly.
  public static SponsorRepository newInstance(DataSerializer dataSerializer,
      PreferenceManager preferenceManager, Store store) {
    return new SponsorRepository(dataSerializer, preferenceManager, store);
  }
}
