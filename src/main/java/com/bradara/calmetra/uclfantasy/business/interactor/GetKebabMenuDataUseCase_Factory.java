/*
 * Builds a GetKebabMenuDataUseCase from a MenuItemDataHelper, a PreferenceManager and a Store,
 * each supplied by its own Provider. create captures the three providers, get resolves them and
 * forwards them to newInstance, and newInstance calls the constructor in the same order. No object
 * is cached, so every get call returns a new use case.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetKebabMenuDataUseCase_Factory implements Factory<GetKebabMenuDataUseCase> {
  private final Provider<MenuItemDataHelper> menuItemDataHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private GetKebabMenuDataUseCase_Factory(
      Provider<MenuItemDataHelper> menuItemDataHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    this.menuItemDataHelperProvider = menuItemDataHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GetKebabMenuDataUseCase get() {
    // Arguments are evaluated left to right, so the menu helper is resolved first, then the
    // preference manager, then the store; if one provider throws, the later ones are not called.
    return newInstance(menuItemDataHelperProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  public static GetKebabMenuDataUseCase_Factory create(
      Provider<MenuItemDataHelper> menuItemDataHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    return new GetKebabMenuDataUseCase_Factory(menuItemDataHelperProvider, preferenceManagerProvider, storeProvider);
  }

  public static GetKebabMenuDataUseCase newInstance(MenuItemDataHelper menuItemDataHelper,
      PreferenceManager preferenceManager, Store store) {
    return new GetKebabMenuDataUseCase(menuItemDataHelper, preferenceManager, store);
  }
}
