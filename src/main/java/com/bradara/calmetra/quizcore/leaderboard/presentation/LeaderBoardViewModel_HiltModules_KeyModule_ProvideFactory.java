/*
 * Exposes the boolean returned by LeaderBoardViewModel_HiltModules.KeyModule.provide as a Dagger
 * factory of Boolean. create always returns one shared factory, and get boxes the result of
 * provide on every call.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "CheckReturnValue"
})
public final class LeaderBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // No new factory is made per call. Every caller gets the same INSTANCE.
  public static LeaderBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeaderBoardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on first access, so INSTANCE is built once, the first
     * time create is called.
     */
    static final LeaderBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaderBoardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
