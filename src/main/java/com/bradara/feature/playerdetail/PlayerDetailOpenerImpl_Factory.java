/*
 * Dagger factory for PlayerDetailOpenerImpl with no dependencies. Its get() executes throw null,
 * so each call raises a NullPointerException and no instance is returned.
 */
package com.bradara.feature.playerdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerDetailOpenerImpl_Factory implements Factory<PlayerDetailOpenerImpl> {
  @Override
  public PlayerDetailOpenerImpl get() {
    throw null;
  }
}
