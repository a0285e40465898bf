/*
 * Builds BottomPopupMessage objects for Dagger. create wraps two providers, and each get call
 * pulls a Fragment and a FragmentViewLifeCycle from them. get then hands both to newInstance,
 * which calls the BottomPopupMessage constructor. The factory caches nothing, so every get yields
 * a new popup object.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import androidx.fragment.app.Fragment;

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
public final class BottomPopupMessage_Factory implements Factory<BottomPopupMessage> {
  // Read only inside get, never in the constructor, so the provider may be handed over before it
  // can supply a value.
  private final Provider<Fragment> fragmentProvider;

  private final Provider<FragmentViewLifeCycle> fragmentViewLifeCycleProvider;

  // Private, so instances come only through create, which passes its arguments through unchanged.
  private BottomPopupMessage_Factory(Provider<Fragment> fragmentProvider,
      Provider<FragmentViewLifeCycle> fragmentViewLifeCycleProvider) {
    this.fragmentProvider = fragmentProvider;
    this.fragmentViewLifeCycleProvider = fragmentViewLifeCycleProvider;
  }

  @Override
  public BottomPopupMessage get() {
    // The argument order must match the BottomPopupMessage constructor: the fragment first, then
    // the lifecycle helper.
    return newInstance(fragmentProvider.get(), fragmentViewLifeCycleProvider.get());
  }

  public static BottomPopupMessage_Factory create(Provider<Fragment> fragmentProvider,
      Provider<FragmentViewLifeCycle> fragmentViewLifeCycleProvider) {
    return new BottomPopupMessage_Factory(fragmentProvider, fragmentViewLifeCycleProvider);
  }

  public static BottomPopupMessage newInstance(Fragment fragment,
      FragmentViewLifeCycle fragmentViewLifeCycle) {
    return new BottomPopupMessage(fragment, fragmentViewLifeCycle);
  }
}
