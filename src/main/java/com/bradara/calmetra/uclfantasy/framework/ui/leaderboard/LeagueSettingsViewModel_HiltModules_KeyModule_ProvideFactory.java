/*
 * Supplies the LeagueSettingsViewModel key string to the key set by delegating to
 * KeyModule.provide, and shares a single factory instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeagueSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The factory holds no state, so every call returns the same constant string.
    return provide();
  }

  public static LeagueSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(LeagueSettingsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created on the first access to InstanceHolder, and JVM class initialization makes that
     * creation thread-safe.
     */
    private static final LeagueSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
