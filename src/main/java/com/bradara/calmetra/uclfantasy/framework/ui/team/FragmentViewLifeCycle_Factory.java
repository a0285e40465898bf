/*
 * Supplies FragmentViewLifeCycle objects to Dagger. Each get reads a Fragment from the stored
 * provider and passes it to newInstance, which calls the constructor. Because the constructor is
 * private, create is the only way to obtain the factory.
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
public final class FragmentViewLifeCycle_Factory implements Factory<FragmentViewLifeCycle> {
  private final Provider<Fragment> fragmentProvider;

  private FragmentViewLifeCycle_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentViewLifeCycle get() {
    // Builds a new FragmentViewLifeCycle on every call and keeps none, so each caller gets its own
    // instance.
    return newInstance(fragmentProvider.get());
  }

  public static FragmentViewLifeCycle_Factory create(Provider<Fragment> fragmentProvider) {
    return new FragmentViewLifeCycle_Factory(fragmentProvider);
  }

  public static FragmentViewLifeCycle newInstance(Fragment fragment) {
    return new FragmentViewLifeCycle(fragment);
  }
}
