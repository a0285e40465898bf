/*
 * Builds OtherUserTeamTooltipHelper from a Fragment and a Store; create keeps both providers, and
 * each get resolves them, fragment first, then passes them to newInstance, which calls the
 * constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import androidx.fragment.app.Fragment;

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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OtherUserTeamTooltipHelper_Factory implements Factory<OtherUserTeamTooltipHelper> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<Store> storeProvider;

  // Private, so instances come only from create; both providers are stored as given without being
  // called.
  private OtherUserTeamTooltipHelper_Factory(Provider<Fragment> fragmentProvider,
      Provider<Store> storeProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public OtherUserTeamTooltipHelper get() {
    // Both providers are resolved afresh on each call, so the helper receives whichever Fragment
    // the provider yields at that moment.
    return newInstance(fragmentProvider.get(), storeProvider.get());
  }

  public static OtherUserTeamTooltipHelper_Factory create(Provider<Fragment> fragmentProvider,
      Provider<Store> storeProvider) {
    return new OtherUserTeamTooltipHelper_Factory(fragmentProvider, storeProvider);
  }

  public static OtherUserTeamTooltipHelper newInstance(Fragment fragment, Store store) {
    return new OtherUserTeamTooltipHelper(fragment, store);
  }
}
