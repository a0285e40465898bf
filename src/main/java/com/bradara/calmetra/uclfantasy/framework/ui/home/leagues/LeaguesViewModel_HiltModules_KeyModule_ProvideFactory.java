/*
 * Exposes the LeaguesViewModel key string from KeyModule.provide() as a Dagger Factory. The
 * factory has no state, so create() hands back one shared instance from InstanceHolder. get() just
 * delegates to the static provide().
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaguesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeaguesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = LeaguesViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  /**
   * INSTANCE is built when this nested class is first initialized, on the first instance() call.
   * The JVM runs that initialization once, even across threads.
   */
  public static final class InstanceHolder {
    private static final LeaguesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaguesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static LeaguesViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
