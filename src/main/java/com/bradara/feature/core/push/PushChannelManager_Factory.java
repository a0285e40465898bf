/*
 * Dagger provider for PushChannelManager, exposed through the single get() method of Dagger's
 * Factory interface.
 */
package com.bradara.feature.core.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushChannelManager_Factory implements Factory<PushChannelManager> {
  @Override
  public PushChannelManager get() {
    throw null;
  }
}
