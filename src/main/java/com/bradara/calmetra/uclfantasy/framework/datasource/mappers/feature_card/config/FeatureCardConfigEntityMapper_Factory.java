/*
 * Builds FeatureCardConfigEntityMapper for Dagger from four collaborating mappers: ApiVersions,
 * ImgVersions, TutorialCarousel and PlayerStatusImage. create() wraps the four providers in a new
 * factory. get() then pulls one value from each provider and passes them to newInstance(), which
 * calls the mapper's constructor. Unlike the no-argument factories in this package, this one is
 * not shared, because its state is the set of providers given to create().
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
public final class FeatureCardConfigEntityMapper_Factory implements Factory<FeatureCardConfigEntityMapper> {
  private final Provider<ApiVersionsEntityMapper> apiVersionsEntityMapperProvider;

  private final Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider;

  private final Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider;

  private final Provider<PlayerStatusImageEntityMapper> playerStatusImageEntityMapperProvider;

  /**
   * Private so that callers go through create(); the providers are stored as given, so each must
   * be non-null before get() runs, or get() throws NullPointerException.
   */
  private FeatureCardConfigEntityMapper_Factory(
      Provider<ApiVersionsEntityMapper> apiVersionsEntityMapperProvider,
      Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider,
      Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider,
      Provider<PlayerStatusImageEntityMapper> playerStatusImageEntityMapperProvider) {
    this.apiVersionsEntityMapperProvider = apiVersionsEntityMapperProvider;
    this.imgVersionsEntityMapperProvider = imgVersionsEntityMapperProvider;
    this.tutorialCarouselEntityMapperProvider = tutorialCarouselEntityMapperProvider;
    this.playerStatusImageEntityMapperProvider = playerStatusImageEntityMapperProvider;
  }

  @Override
  public FeatureCardConfigEntityMapper get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: api
    // versions, image versions, tutorial carousel, player status image. Whether each call returns
    // a new or a reused mapper depends on how that provider was bound.
    return newInstance(apiVersionsEntityMapperProvider.get(), imgVersionsEntityMapperProvider.get(), tutorialCarouselEntityMapperProvider.get(), playerStatusImageEntityMapperProvider.get());
  }

  public static FeatureCardConfigEntityMapper_Factory create(
      Provider<ApiVersionsEntityMapper> apiVersionsEntityMapperProvider,
      Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider,
      Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider,
      Provider<PlayerStatusImageEntityMapper> playerStatusImageEntityMapperProvider) {
    return new FeatureCardConfigEntityMapper_Factory(apiVersionsEntityMapperProvider, imgVersionsEntityMapperProvider, tutorialCarouselEntityMapperProvider, playerStatusImageEntityMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold all four mappers, with no providers
   * involved.
   */
  public static FeatureCardConfigEntityMapper newInstance(
      ApiVersionsEntityMapper apiVersionsEntityMapper, ImgVersionsEntityMapper imgVersionsEntityMapper,
      TutorialCarouselEntityMapper tutorialCarouselEntityMapper,
      PlayerStatusImageEntityMapper playerStatusImageEntityMapper) {
    return new FeatureCardConfigEntityMapper(apiVersionsEntityMapper, imgVersionsEntityMapper, tutorialCarouselEntityMapper, playerStatusImageEntityMapper);
  }
}
