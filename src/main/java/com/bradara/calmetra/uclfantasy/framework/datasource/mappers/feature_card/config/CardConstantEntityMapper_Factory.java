/*
 * Hands Dagger a stateless factory for CardConstantEntityMapper, reached through create(); its
 * get() delegates to newInstance() and so builds one new mapper per call.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardConstantEntityMapper_Factory implements Factory<CardConstantEntityMapper> {
  @Override
  public CardConstantEntityMapper get() {
    return newInstance();
  }

  public static CardConstantEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardConstantEntityMapper newInstance() {
    return new CardConstantEntityMapper();
  }

  /**
   * Loading this nested class on the first create() call runs its static initialiser once, which
   * gives a single factory without any locking.
   */
  public static final class InstanceHolder {
    static final CardConstantEntityMapper_Factory INSTANCE = new CardConstantEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
