/*
 * Dagger Factory for PlayerSeasonStatsViewModel with no constructor arguments or stored providers;
 * get() is its only member and takes no dependencies.
 */
package com.bradara.android.core.ui.player.seasonstats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlayerSeasonStatsViewModel_Factory implements Factory<PlayerSeasonStatsViewModel> {
  @Override
  public PlayerSeasonStatsViewModel get() {
    throw new NullPointerException();
  }
}
