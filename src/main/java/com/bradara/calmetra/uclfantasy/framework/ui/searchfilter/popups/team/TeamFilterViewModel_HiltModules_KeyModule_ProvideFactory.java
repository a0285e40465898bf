/*
 * Supplies the boolean returned by TeamFilterViewModel_HiltModules.KeyModule.provide as a Boolean
 * through a Factory. The single shared factory instance lives in a holder class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide into a Boolean to satisfy the Factory interface.
    return provide();
  }

  public static TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized only when create first reads INSTANCE, which gives lazy, thread-safe
   * creation of the one instance.
   */
  public static final class InstanceHolder {
    static final TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
