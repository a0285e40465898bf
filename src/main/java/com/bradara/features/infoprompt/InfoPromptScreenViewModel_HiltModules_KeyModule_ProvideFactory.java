/*
 * Dagger Factory of Boolean whose get() always returns Boolean.TRUE; it also declares a nested
 * InstanceHolder class that has no members.
 */
package com.bradara.features.infoprompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfoPromptScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {}
}
