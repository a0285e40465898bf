/*
 * Supplies GameComposeNavigator objects for Dagger through one shared factory instance, which
 * works because the factory needs no dependencies.
 */
package com.bradara.calmetra.quizcore.core.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameComposeNavigator_Factory implements Factory<GameComposeNavigator> {
  @Override
  public GameComposeNavigator get() {
    // Each get builds a new navigator; only the factory itself is shared.
    return newInstance();
  }

  public static GameComposeNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameComposeNavigator newInstance() {
    return new GameComposeNavigator();
  }

  // The holder class delays creating the shared factory until create is first called, relying on
  // the JVM's lazy class initialization.
  public static final class InstanceHolder {
    static final GameComposeNavigator_Factory INSTANCE = new GameComposeNavigator_Factory();

    private InstanceHolder() {}
  }
}
