/*
 * Makes a new MatchPageState, which needs no dependencies, on every get or newInstance call,
 * through one shared factory object.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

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
    "deprecation"
})
public final class MatchPageState_Factory implements Factory<MatchPageState> {
  @Override
  public MatchPageState get() {
    return newInstance();
  }

  public static MatchPageState_Factory create() {
    // The factory holds no state, so one instance serves all callers. The JVM creates it when
    // InstanceHolder is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static MatchPageState newInstance() {
    return new MatchPageState();
  }

  public static final class InstanceHolder {
    static final MatchPageState_Factory INSTANCE = new MatchPageState_Factory();

    private InstanceHolder() {
    }
  }
}
