/*
 * Dagger factory for the Boolean supplied by MultiMatchSelritiaScreenViewModel's KeyModule; get
 * returns Boolean.TRUE on every call, and InstanceHolder declares no members.
 */
package com.bradara.feature.eidos.selritia.multimatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiMatchSelritiaScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
