/*
 * Dagger Factory typed for BroadcasterRepository whose get() raises a NullPointerException on
 * every call via throw null, so it never returns a repository.
 */
package com.bradara.features.broadcasters.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BroadcasterRepository_Factory implements Factory<BroadcasterRepository> {
  @Override
  public BroadcasterRepository get() {
    throw null;
  }
}
