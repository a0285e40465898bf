/*
 * Builds TutorialCarouselEntityMapper for Dagger from an AndroidEntityMapper and an
 * IOSEntityMapper, each taken from its provider when get() runs. create() stores the two providers
 * in a new factory. newInstance() is the plain constructor call that both get() and outside
 * callers use. The resulting mapper is itself one of FeatureCardConfigEntityMapper_Factory's
 * inputs.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialCarouselEntityMapper_Factory implements Factory<TutorialCarouselEntityMapper> {
  private final Provider<AndroidEntityMapper> androidEntityMapperProvider;

  private final Provider<IOSEntityMapper> iosEntityMapperProvider;

  private TutorialCarouselEntityMapper_Factory(
      Provider<AndroidEntityMapper> androidEntityMapperProvider,
      Provider<IOSEntityMapper> iosEntityMapperProvider) {
    this.androidEntityMapperProvider = androidEntityMapperProvider;
    this.iosEntityMapperProvider = iosEntityMapperProvider;
  }

  @Override
  public TutorialCarouselEntityMapper get() {
    // The Android provider is asked first, then the iOS provider, following Java's left-to-right
    // argument order; a null provider stored by create() shows up here as a NullPointerException.
    return newInstance(androidEntityMapperProvider.get(), iosEntityMapperProvider.get());
  }

  public static TutorialCarouselEntityMapper_Factory create(
      Provider<AndroidEntityMapper> androidEntityMapperProvider,
      Provider<IOSEntityMapper> iosEntityMapperProvider) {
    return new TutorialCarouselEntityMapper_Factory(androidEntityMapperProvider, iosEntityMapperProvider);
  }

  public static TutorialCarouselEntityMapper newInstance(AndroidEntityMapper androidEntityMapper,
      IOSEntityMapper iosEntityMapper) {
    return new TutorialCarouselEntityMapper(androidEntityMapper, iosEntityMapper);
  }
}
