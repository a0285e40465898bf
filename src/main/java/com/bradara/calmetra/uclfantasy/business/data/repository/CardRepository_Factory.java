/*
 * Supplies CardRepository objects to Dagger. It stores providers for a CardNetworkDataSource and
 * an FCStore, and on each get it resolves both and hands them to newInstance, which invokes the
 * CardRepository constructor. Nothing is cached here, so two get calls yield two separate
 * repositories, though these may share dependencies if the providers return the same objects.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.CardNetworkDataSource;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore;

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
public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<CardNetworkDataSource> cardDataSourceProvider;

  private final Provider<FCStore> fcStoreProvider;

  private CardRepository_Factory(Provider<CardNetworkDataSource> cardDataSourceProvider,
      Provider<FCStore> fcStoreProvider) {
    this.cardDataSourceProvider = cardDataSourceProvider;
    this.fcStoreProvider = fcStoreProvider;
  }

  @Override
  public CardRepository get() {
    // Arguments are resolved left to right, data source before store, matching the constructor's
    // parameter order; swapping them would not compile because the two types differ.
    return newInstance(cardDataSourceProvider.get(), fcStoreProvider.get());
  }

  public static CardRepository_Factory create(
      Provider<CardNetworkDataSource> cardDataSourceProvider,
      Provider<FCStore> fcStoreProvider) {
    return new CardRepository_Factory(cardDataSourceProvider, fcStoreProvider);
  }

  public static CardRepository newInstance(CardNetworkDataSource cardDataSource, FCStore fcStore) {
    return new CardRepository(cardDataSource, fcStore);
  }
}
