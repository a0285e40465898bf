/*
 * Injects a PreferenceManager into the prefManager field of an existing SystemInsetAwareFragment.
 * create captures the provider, and injectMembers resolves it on every call and writes the field
 * through injectPrefManager.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SystemInsetAwareFragment_MembersInjector implements MembersInjector<SystemInsetAwareFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private SystemInsetAwareFragment_MembersInjector(
      Provider<PreferenceManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<SystemInsetAwareFragment> create(
      Provider<PreferenceManager> prefManagerProvider) {
    return new SystemInsetAwareFragment_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(SystemInsetAwareFragment instance) {
    injectPrefManager(instance, prefManagerProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment.prefManager")
  public static void injectPrefManager(SystemInsetAwareFragment instance,
      PreferenceManager prefManager) {
    // Also called directly by the ComposableFragment and ViewComposableFragment injectors to write
    // this field on their instances, which is why the field cannot be private.
    instance.prefManager = prefManager;
  }
}
