package com.bradara.ucl.di.openers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for MultiMatchSelriTiaOpenerImpl; it holds no provider fields, so there are no
 * dependencies to wire.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiMatchSelriTiaOpenerImpl_Factory implements Factory<MultiMatchSelriTiaOpenerImpl> {
  @Override
  public MultiMatchSelriTiaOpenerImpl get() {
    throw null;
  }
}
