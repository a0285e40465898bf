/*
 * Injects a PreferenceManager and a Store into an existing ViewComposableFragment. Each
 * injectMembers call resolves both providers, writes prefManager through
 * SystemInsetAwareFragment's static injector, and then writes store through injectStore here.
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
public final class ViewComposableFragment_MembersInjector implements MembersInjector<ViewComposableFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private ViewComposableFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Store> storeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ViewComposableFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider) {
    return new ViewComposableFragment_MembersInjector(prefManagerProvider, storeProvider);
  }

  @Override
  public void injectMembers(ViewComposableFragment instance) {
    // Passing the instance to SystemInsetAwareFragment's method compiles only because
    // ViewComposableFragment is accepted as a SystemInsetAwareFragment. Only the store field is
    // written by this class.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.common.ViewComposableFragment.store")
  public static void injectStore(ViewComposableFragment instance, Store store) {
    // The store field is set from outside ViewComposableFragment, so it cannot be private there.
    instance.store = store;
  }
}
