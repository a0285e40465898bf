package com.bradara.calmetra.quizcore.leaderboard.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class key name of LeaderBoardViewModel for the lazy map binding.
 */
@IdentifierNameString
@DaggerGenerated
public final class LeaderBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LeaderBoardViewModel keepFieldType;

  /**
   * Must match LeaderBoardViewModel's fully qualified name, or the map key no longer resolves.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardViewModel";
}
