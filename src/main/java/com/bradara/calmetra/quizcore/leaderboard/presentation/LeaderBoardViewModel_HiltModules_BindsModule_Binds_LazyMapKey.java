package com.bradara.calmetra.quizcore.leaderboard.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class key name of LeaderBoardViewModel for the lazy map binding.
 */
@IdentifierNameString
@DaggerGenerated
public final class LeaderBoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LeaderBoardViewModel keepFieldType;

  /**
   * This must equal the fully qualified name of LeaderBoardViewModel. Renaming or moving that
   * class breaks the key lookup.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardViewModel";
}
