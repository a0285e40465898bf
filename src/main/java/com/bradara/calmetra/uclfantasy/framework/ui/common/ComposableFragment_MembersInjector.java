/*
 * Injects a PreferenceManager and a Store into an existing ComposableFragment. On each call,
 * injectMembers resolves both providers, then writes prefManager through
 * SystemInsetAwareFragment's injector and store through its own static injectStore.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ComposableFragment_MembersInjector implements MembersInjector<ComposableFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private ComposableFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Store> storeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ComposableFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider) {
    return new ComposableFragment_MembersInjector(prefManagerProvider, storeProvider);
  }

  @Override
  public void injectMembers(ComposableFragment instance) {
    // Reusing SystemInsetAwareFragment's static method works because a ComposableFragment is
    // passed where a SystemInsetAwareFragment is expected. The prefManager field is written there,
    // and only store is written here.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment.store")
  public static void injectStore(ComposableFragment instance, Store store) {
    // The store field is assigned from another class, so it cannot be private in
    // ComposableFragment.
    instance.store = store;
  }
}
