/*
 * Injects a PreferenceManager and a Store into an existing ComposableBottomSheetFragment. create
 * keeps one provider for each. injectMembers resolves both and writes the prefManager and store
 * fields through two static methods, which can also be called on their own.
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
public final class ComposableBottomSheetFragment_MembersInjector implements MembersInjector<ComposableBottomSheetFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private ComposableBottomSheetFragment_MembersInjector(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ComposableBottomSheetFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider) {
    return new ComposableBottomSheetFragment_MembersInjector(prefManagerProvider, storeProvider);
  }

  @Override
  public void injectMembers(ComposableBottomSheetFragment instance) {
    // The preference manager is written before the store. Each provider is resolved once per call,
    // and a second call reassigns both fields.
    injectPrefManager(instance, prefManagerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableBottomSheetFragment.prefManager")
  public static void injectPrefManager(ComposableBottomSheetFragment instance,
      PreferenceManager prefManager) {
    // Both injected fields are assigned from this class, so neither can be private in the
    // fragment.
    instance.prefManager = prefManager;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableBottomSheetFragment.store")
  public static void injectStore(ComposableBottomSheetFragment instance, Store store) {
    instance.store = store;
  }
}
