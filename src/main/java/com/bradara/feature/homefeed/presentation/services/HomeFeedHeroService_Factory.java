/*
 * Declares the Dagger-generated Factory for HomeFeedHeroService. A Dagger component asks this
 * factory for the service through its get method.
 */
package com.bradara.feature.homefeed.presentation.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFeedHeroService_Factory implements Factory<HomeFeedHeroService> {
  @Override
  public HomeFeedHeroService get() {
    DoubleCheck.a(null);
    throw null;
  }
}
