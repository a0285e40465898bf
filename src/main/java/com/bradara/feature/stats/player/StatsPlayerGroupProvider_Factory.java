/*
 * Binds StatsPlayerGroupProvider to Dagger's Factory interface as a generated class that has no
 * constructor arguments and no stored dependencies.
 */
package com.bradara.feature.stats.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatsPlayerGroupProvider_Factory implements Factory<StatsPlayerGroupProvider> {
  @Override
  public final StatsPlayerGroupProvider get() {
    throw null;
  }
}
