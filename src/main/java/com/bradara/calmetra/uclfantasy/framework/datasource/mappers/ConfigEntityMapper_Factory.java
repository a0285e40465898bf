/*
 * Supplies ConfigEntityMapper objects for Dagger by combining thirteen sub-mapper providers. Nine
 * of the sub-mappers come from this package, two from the config subpackage and one from
 * constraints. create stores all thirteen providers in a new factory. Each get call pulls one
 * value from every provider, strictly in field order, and newInstance passes them to the
 * ConfigEntityMapper constructor in that same order. The factory caches nothing, so the same
 * sub-mapper objects are shared between calls only if a provider returns them.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.FilterValueEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.MaintenanceEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.SeasonRecapTutorialEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.RecommendationEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigEntityMapper_Factory implements Factory<ConfigEntityMapper> {
  /**
   * The thirteen provider fields below appear in the same order as the constructor parameters of
   * both this factory and ConfigEntityMapper.
   */
  private final Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider;

  private final Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider;

  private final Provider<TogglerValueEntityMapper> togglerValueEntityMapperProvider;

  /**
   * This is the only provider whose mapper type comes from the constraints subpackage rather than
   * this package or config.
   */
  private final Provider<RecommendationEntityMapper> recommendationEntityMapperProvider;

  private final Provider<HomeCardsEntityMapper> homeCardsEntityMapperProvider;

  private final Provider<DismissibleCardEMapper> dismissibleCardEMapperProvider;

  private final Provider<HowToScoreEMapper> howToScoreEMapperProvider;

  private final Provider<TransferFilterColumnEMapper> transferFilterColumnEMapperProvider;

  /**
   * This type comes from the config subpackage, as do the maintenance and season recap tutorial
   * mappers below.
   */
  private final Provider<FilterValueEMapper> filterValueEMapperProvider;

  private final Provider<EotSliderEMapper> eotSliderEMapperProvider;

  private final Provider<MaintenanceEMapper> maintenanceEMapperProvider;

  private final Provider<StandingColumnsEMapper> standingColumnsEMapperProvider;

  private final Provider<SeasonRecapTutorialEMapper> seasonRecapTutorialEMapperProvider;

  /**
   * Private, so the factory can only be built through create. Each parameter is copied into the
   * field of the same name.
   */
  private ConfigEntityMapper_Factory(
      Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider,
      Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider,
      Provider<TogglerValueEntityMapper> togglerValueEntityMapperProvider,
      Provider<RecommendationEntityMapper> recommendationEntityMapperProvider,
      Provider<HomeCardsEntityMapper> homeCardsEntityMapperProvider,
      Provider<DismissibleCardEMapper> dismissibleCardEMapperProvider,
      Provider<HowToScoreEMapper> howToScoreEMapperProvider,
      Provider<TransferFilterColumnEMapper> transferFilterColumnEMapperProvider,
      Provider<FilterValueEMapper> filterValueEMapperProvider,
      Provider<EotSliderEMapper> eotSliderEMapperProvider,
      Provider<MaintenanceEMapper> maintenanceEMapperProvider,
      Provider<StandingColumnsEMapper> standingColumnsEMapperProvider,
      Provider<SeasonRecapTutorialEMapper> seasonRecapTutorialEMapperProvider) {
    this.tutorialCarouselEntityMapperProvider = tutorialCarouselEntityMapperProvider;
    this.imgVersionsEntityMapperProvider = imgVersionsEntityMapperProvider;
    this.togglerValueEntityMapperProvider = togglerValueEntityMapperProvider;
    this.recommendationEntityMapperProvider = recommendationEntityMapperProvider;
    this.homeCardsEntityMapperProvider = homeCardsEntityMapperProvider;
    this.dismissibleCardEMapperProvider = dismissibleCardEMapperProvider;
    this.howToScoreEMapperProvider = howToScoreEMapperProvider;
    this.transferFilterColumnEMapperProvider = transferFilterColumnEMapperProvider;
    this.filterValueEMapperProvider = filterValueEMapperProvider;
    this.eotSliderEMapperProvider = eotSliderEMapperProvider;
    this.maintenanceEMapperProvider = maintenanceEMapperProvider;
    this.standingColumnsEMapperProvider = standingColumnsEMapperProvider;
    this.seasonRecapTutorialEMapperProvider = seasonRecapTutorialEMapperProvider;
  }

  @Override
  public ConfigEntityMapper get() {
    // The providers are queried left to right, from the tutorial carousel mapper to the season
    // recap tutorial mapper. If one of them throws, none of the providers after it are asked and
    // no ConfigEntityMapper is built. Every call performs all thirteen lookups again.
    return newInstance(tutorialCarouselEntityMapperProvider.get(), imgVersionsEntityMapperProvider.get(), togglerValueEntityMapperProvider.get(), recommendationEntityMapperProvider.get(), homeCardsEntityMapperProvider.get(), dismissibleCardEMapperProvider.get(), howToScoreEMapperProvider.get(), transferFilterColumnEMapperProvider.get(), filterValueEMapperProvider.get(), eotSliderEMapperProvider.get(), maintenanceEMapperProvider.get(), standingColumnsEMapperProvider.get(), seasonRecapTutorialEMapperProvider.get());
  }

  /**
   * Argument order must match the private constructor. All thirteen parameter types are distinct,
   * so a misordered call fails to compile instead of silently swapping mappers.
   */
  public static ConfigEntityMapper_Factory create(
      Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider,
      Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider,
      Provider<TogglerValueEntityMapper> togglerValueEntityMapperProvider,
      Provider<RecommendationEntityMapper> recommendationEntityMapperProvider,
      Provider<HomeCardsEntityMapper> homeCardsEntityMapperProvider,
      Provider<DismissibleCardEMapper> dismissibleCardEMapperProvider,
      Provider<HowToScoreEMapper> howToScoreEMapperProvider,
      Provider<TransferFilterColumnEMapper> transferFilterColumnEMapperProvider,
      Provider<FilterValueEMapper> filterValueEMapperProvider,
      Provider<EotSliderEMapper> eotSliderEMapperProvider,
      Provider<MaintenanceEMapper> maintenanceEMapperProvider,
      Provider<StandingColumnsEMapper> standingColumnsEMapperProvider,
      Provider<SeasonRecapTutorialEMapper> seasonRecapTutorialEMapperProvider) {
    return new ConfigEntityMapper_Factory(tutorialCarouselEntityMapperProvider, imgVersionsEntityMapperProvider, togglerValueEntityMapperProvider, recommendationEntityMapperProvider, homeCardsEntityMapperProvider, dismissibleCardEMapperProvider, howToScoreEMapperProvider, transferFilterColumnEMapperProvider, filterValueEMapperProvider, eotSliderEMapperProvider, maintenanceEMapperProvider, standingColumnsEMapperProvider, seasonRecapTutorialEMapperProvider);
  }

  /**
   * Lets callers build the config mapper from thirteen ready sub-mappers, with no providers
   * involved. Its parameter list follows the same order as the fields above.
   */
  public static ConfigEntityMapper newInstance(
      TutorialCarouselEntityMapper tutorialCarouselEntityMapper,
      ImgVersionsEntityMapper imgVersionsEntityMapper,
      TogglerValueEntityMapper togglerValueEntityMapper,
      RecommendationEntityMapper recommendationEntityMapper,
      HomeCardsEntityMapper homeCardsEntityMapper,
      DismissibleCardEMapper dismissibleCardEMapper, HowToScoreEMapper howToScoreEMapper,
      TransferFilterColumnEMapper transferFilterColumnEMapper,
      FilterValueEMapper filterValueEMapper, EotSliderEMapper eotSliderEMapper,
      MaintenanceEMapper maintenanceEMapper, StandingColumnsEMapper standingColumnsEMapper,
      SeasonRecapTutorialEMapper seasonRecapTutorialEMapper) {
    // Forwards all thirteen arguments unchanged and in the same order, so a change to the
    // ConfigEntityMapper constructor has to be matched here, in get and in create.
    return new ConfigEntityMapper(tutorialCarouselEntityMapper, imgVersionsEntityMapper, togglerValueEntityMapper, recommendationEntityMapper, homeCardsEntityMapper, dismissibleCardEMapper, howToScoreEMapper, transferFilterColumnEMapper, filterValueEMapper, eotSliderEMapper, maintenanceEMapper, standingColumnsEMapper, seasonRecapTutorialEMapper);
  }
}
