package com.bradara.ucl.di.navigation;

import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaOpener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the MultiMatchSelriTiaOpener binding; it holds no provider fields, so there
 * are no dependencies to pass in.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenersModule_BindMultiMatchSelriTiaOpenerFactory implements Factory<MultiMatchSelriTiaOpener> {
  @Override
  public MultiMatchSelriTiaOpener get() {
    throw null;
  }
}
