/*
 * Dagger factory that builds a FixturesBottomSheetUiMapper from a Store. create wraps the Store
 * provider, and each get call asks that provider for a Store and passes it to newInstance, which
 * calls the mapper constructor directly.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FixturesBottomSheetUiMapper_Factory implements Factory<FixturesBottomSheetUiMapper> {
  private final Provider<Store> storeProvider;

  private FixturesBottomSheetUiMapper_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FixturesBottomSheetUiMapper get() {
    // The Store is resolved on every call, so whether mappers share one Store depends on how the
    // provider is bound.
    return newInstance(storeProvider.get());
  }

  public static FixturesBottomSheetUiMapper_Factory create(Provider<Store> storeProvider) {
    return new FixturesBottomSheetUiMapper_Factory(storeProvider);
  }

  public static FixturesBottomSheetUiMapper newInstance(Store store) {
    return new FixturesBottomSheetUiMapper(store);
  }
}
