/*
 * Produces GetFeatureCardDetails objects for Dagger from four providers: a card repository, a
 * preference manager, a fixture data source and an FCStore. create captures the providers, get
 * resolves all four, and newInstance forwards them to the use case's constructor, so each get call
 * yields a new use case.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.feature_card;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.repository.CardRepository;
import com.bradara.calmetra.uclfantasy.business.data.source.FixtureDataSource;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetFeatureCardDetails} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFeatureCardDetails_Factory implements Factory<GetFeatureCardDetails> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FixtureDataSource> fixtureDataSourceProvider;

  // Imported from the framework UI package, so the business-layer use case built here depends on a
  // UI-side store.
  private final Provider<FCStore> storeProvider;

  private GetFeatureCardDetails_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FixtureDataSource> fixtureDataSourceProvider, Provider<FCStore> storeProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.fixtureDataSourceProvider = fixtureDataSourceProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GetFeatureCardDetails get() {
    // The four provider calls run left to right before the constructor. Their order must match
    // newInstance's parameter order, which in turn matches the use case constructor.
    return newInstance(cardRepositoryProvider.get(), preferenceManagerProvider.get(), fixtureDataSourceProvider.get(), storeProvider.get());
  }

  public static GetFeatureCardDetails_Factory create(
      Provider<CardRepository> cardRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FixtureDataSource> fixtureDataSourceProvider, Provider<FCStore> storeProvider) {
    return new GetFeatureCardDetails_Factory(cardRepositoryProvider, preferenceManagerProvider, fixtureDataSourceProvider, storeProvider);
  }

  // Static path for building the use case directly when all four dependencies are already in hand,
  // bypassing every provider.
  public static GetFeatureCardDetails newInstance(CardRepository cardRepository,
      PreferenceManager preferenceManager, FixtureDataSource fixtureDataSource, FCStore store) {
    return new GetFeatureCardDetails(cardRepository, preferenceManager, fixtureDataSource, store);
  }
}
