/*
 * Assembles ConstraintsEntityMapper objects for Dagger from three collaborator mappers:
 * recommendation, price filter and new price filter. create stores one provider for each, and
 * every get pulls a value from all three before calling the constructor, so nothing is cached
 * here. newInstance does the same construction without providers.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConstraintsEntityMapper_Factory implements Factory<ConstraintsEntityMapper> {
  // Whether each get receives a shared or a new collaborator depends on the provider supplied, not
  // on this factory.
  private final Provider<RecommendationEntityMapper> recommendationEntityMapperProvider;

  private final Provider<PriceFilterEntityMapper> priceFilterEntityMapperProvider;

  private final Provider<NewPriceFilterEntityMapper> newPriceFilterEntityMapperProvider;

  private ConstraintsEntityMapper_Factory(
      Provider<RecommendationEntityMapper> recommendationEntityMapperProvider,
      Provider<PriceFilterEntityMapper> priceFilterEntityMapperProvider,
      Provider<NewPriceFilterEntityMapper> newPriceFilterEntityMapperProvider) {
    this.recommendationEntityMapperProvider = recommendationEntityMapperProvider;
    this.priceFilterEntityMapperProvider = priceFilterEntityMapperProvider;
    this.newPriceFilterEntityMapperProvider = newPriceFilterEntityMapperProvider;
  }

  @Override
  public ConstraintsEntityMapper get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, each
    // once per call.
    return newInstance(recommendationEntityMapperProvider.get(), priceFilterEntityMapperProvider.get(), newPriceFilterEntityMapperProvider.get());
  }

  public static ConstraintsEntityMapper_Factory create(
      Provider<RecommendationEntityMapper> recommendationEntityMapperProvider,
      Provider<PriceFilterEntityMapper> priceFilterEntityMapperProvider,
      Provider<NewPriceFilterEntityMapper> newPriceFilterEntityMapperProvider) {
    // Providers are stored as given; none is invoked until get.
    return new ConstraintsEntityMapper_Factory(recommendationEntityMapperProvider, priceFilterEntityMapperProvider, newPriceFilterEntityMapperProvider);
  }

  public static ConstraintsEntityMapper newInstance(
      RecommendationEntityMapper recommendationEntityMapper,
      PriceFilterEntityMapper priceFilterEntityMapper,
      NewPriceFilterEntityMapper newPriceFilterEntityMapper) {
    // Argument order follows the constructor's parameter order.
    return new ConstraintsEntityMapper(recommendationEntityMapper, priceFilterEntityMapper, newPriceFilterEntityMapper);
  }
}
