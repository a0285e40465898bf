/*
 * Supplies ScoreCardEMapper objects through Dagger, sharing a single factory from create() while
 * each get() builds a separate mapper.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoreCardEMapper_Factory implements Factory<ScoreCardEMapper> {
  @Override
  public ScoreCardEMapper get() {
    return newInstance();
  }

  public static ScoreCardEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScoreCardEMapper newInstance() {
    // Nothing is cached, so two get() calls yield two distinct ScoreCardEMapper objects because
    // new always allocates.
    return new ScoreCardEMapper();
  }

  public static final class InstanceHolder {
    static final ScoreCardEMapper_Factory INSTANCE = new ScoreCardEMapper_Factory();

    private InstanceHolder() {}
  }
}
