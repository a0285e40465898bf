/*
 * Dagger provider for MinervaConstants, exposed through the single get() method of Dagger's
 * Factory interface.
 */
package com.bradara.feature.core.network.minerva;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MinervaConstants_Factory implements Factory<MinervaConstants> {
  @Override
  public MinervaConstants get() {
    throw null;
  }
}
