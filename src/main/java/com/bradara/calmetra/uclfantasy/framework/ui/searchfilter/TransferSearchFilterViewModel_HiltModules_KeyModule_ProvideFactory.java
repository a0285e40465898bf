/*
 * Dagger factory that supplies a Boolean key-module flag for the view model. Both get and provide
 * return TransferSearchFilterViewModel_HiltModules.KeyModule.provide(), and create hands out one
 * shared instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferSearchFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class idiom: INSTANCE is built when the holder is first accessed, and the JVM makes
   * that initialization thread-safe without locking.
   */
  public static final class InstanceHolder {
    static final TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
