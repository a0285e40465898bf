/*
 * Dagger factory for the OtherUserTeamViewModel key string, passing the result of
 * KeyModule.provide through Preconditions.c. It holds no state, so create hands out one shared
 * instance kept in InstanceHolder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class OtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The instance get and the static provide yield the same string; the static form lets callers
    // skip the factory object.
    return provide();
  }

  public static OtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.c(OtherUserTeamViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded; the private holder constructor prevents
     * further holder instances.
     */
    private static final OtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory();

    public static OtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
