/*
 * Builds FixturesToMatchesCard objects for the dependency graph, each one from the Store that
 * storeProvider supplies at the moment get is called.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import com.bradara.calmetra.uclfantasy.business.Store;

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
    "deprecation"
})
public final class FixturesToMatchesCard_Factory implements Factory<FixturesToMatchesCard> {
  // A Provider is kept instead of a Store, so the Store is looked up on each get call and not when
  // the factory is created.
  private final Provider<Store> storeProvider;

  private FixturesToMatchesCard_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FixturesToMatchesCard get() {
    return newInstance(storeProvider.get());
  }

  public static FixturesToMatchesCard_Factory create(Provider<Store> storeProvider) {
    return new FixturesToMatchesCard_Factory(storeProvider);
  }

  // Callers that already hold a Store use this to construct the card mapper without a factory.
  public static FixturesToMatchesCard newInstance(Store store) {
    return new FixturesToMatchesCard(store);
  }
}
