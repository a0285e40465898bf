package com.bradara.android.core.ui.player.matchstats;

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
public final class PlayerMatchStatsFragment_MembersInjector implements MembersInjector<PlayerMatchStatsFragment> {
}
