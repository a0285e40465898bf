/*
 * Binds StatsTeamGroupProvider to Dagger's Factory interface as a generated class that has no
 * constructor arguments and no stored dependencies.
 */
package com.bradara.feature.stats.team;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatsTeamGroupProvider_Factory implements Factory<StatsTeamGroupProvider> {
  @Override
  public final StatsTeamGroupProvider get() {
    throw null;
  }
}
