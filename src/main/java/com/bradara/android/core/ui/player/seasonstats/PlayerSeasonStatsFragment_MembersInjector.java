package com.bradara.android.core.ui.player.seasonstats;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Holds no fields or providers; the class body is empty.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlayerSeasonStatsFragment_MembersInjector implements MembersInjector<PlayerSeasonStatsFragment> {
}
