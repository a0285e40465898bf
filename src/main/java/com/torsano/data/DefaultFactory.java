/*
 * Dagger factory returning a new MergeStoriesWithAdsUseCase on every get call, with no
 * dependencies.
 */
package com.torsano.data;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory {
  @Override
  public final Object get() {
    return new MergeStoriesWithAdsUseCase();
  }
}
