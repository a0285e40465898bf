package com.bradara.ucl.helper.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for LandeLiaObserver, with scope and qualifier metadata annotations.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandeLiaObserver_Factory implements Factory<LandeLiaObserver> {
  @Override
  public LandeLiaObserver get() {
    throw null;
  }
}
