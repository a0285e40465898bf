/*
 * Builds TutorialCarouselEntityMapper objects around an AndroidEntityMapper fetched from a
 * provider on each get() call. create() wraps the provider, and newInstance() takes a ready
 * AndroidEntityMapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialCarouselEntityMapper_Factory implements Factory<TutorialCarouselEntityMapper> {
  /**
   * The only dependency, resolved inside get() rather than when the factory is created.
   */
  private final Provider<AndroidEntityMapper> androidEntityMapperProvider;

  private TutorialCarouselEntityMapper_Factory(
      Provider<AndroidEntityMapper> androidEntityMapperProvider) {
    this.androidEntityMapperProvider = androidEntityMapperProvider;
  }

  @Override
  public TutorialCarouselEntityMapper get() {
    // Every call returns a new TutorialCarouselEntityMapper built around whatever the provider
    // hands back at that moment.
    return new TutorialCarouselEntityMapper(androidEntityMapperProvider.get());
  }

  public static TutorialCarouselEntityMapper_Factory create(
      Provider<AndroidEntityMapper> androidEntityMapperProvider) {
    return new TutorialCarouselEntityMapper_Factory(androidEntityMapperProvider);
  }

  public static TutorialCarouselEntityMapper newInstance(AndroidEntityMapper mapper) {
    return new TutorialCarouselEntityMapper(mapper);
  }
}
