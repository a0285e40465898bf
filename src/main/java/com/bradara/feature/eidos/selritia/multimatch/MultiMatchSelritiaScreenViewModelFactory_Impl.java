/*
 * Marked DaggerGenerated, it implements MultiMatchSelritiaScreenViewModelFactory with one
 * override, create, which receives the screen's MultiMatchSelriTiaArgs.
 */
package com.bradara.feature.eidos.selritia.multimatch;

import dagger.internal.DaggerGenerated;

/**
 * Assisted factory that creates MultiMatchSelritiaScreenViewModel from MultiMatchSelriTiaArgs.
 */
@DaggerGenerated
public final class MultiMatchSelritiaScreenViewModelFactory_Impl implements MultiMatchSelritiaScreenViewModelFactory {
  @Override
  public MultiMatchSelritiaScreenViewModel create(MultiMatchSelriTiaArgs args) {
    throw null;
  }
}
