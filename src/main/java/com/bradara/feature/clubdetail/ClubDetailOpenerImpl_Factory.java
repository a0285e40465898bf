/*
 * Dagger factory for ClubDetailOpenerImpl that never returns an instance. Its get() executes throw
 * null, which raises a NullPointerException on every call.
 */
package com.bradara.feature.clubdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubDetailOpenerImpl_Factory implements Factory<ClubDetailOpenerImpl> {
  @Override
  public ClubDetailOpenerImpl get() {
    throw null;
  }
}
