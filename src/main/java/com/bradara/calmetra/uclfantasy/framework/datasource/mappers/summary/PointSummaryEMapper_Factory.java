/*
 * Builds PointSummaryEMapper objects, each wrapping an MDPointSummaryEMapper pulled from a Dagger
 * Provider. create() stores the provider in a fresh factory, and get() resolves it and hands the
 * result to newInstance(). newInstance() can also be called directly with a ready mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.summary;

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
    "rawtypes"
})
public final class PointSummaryEMapper_Factory implements Factory<PointSummaryEMapper> {
  private final Provider<MDPointSummaryEMapper> mdPointSummaryEMapperProvider;

  private PointSummaryEMapper_Factory(
      Provider<MDPointSummaryEMapper> mdPointSummaryEMapperProvider) {
    this.mdPointSummaryEMapperProvider = mdPointSummaryEMapperProvider;
  }

  @Override
  public PointSummaryEMapper get() {
    // The inner mapper is resolved anew on every get(), so its lifetime follows the binding behind
    // the provider.
    return newInstance(mdPointSummaryEMapperProvider.get());
  }

  public static PointSummaryEMapper_Factory create(
      Provider<MDPointSummaryEMapper> mdPointSummaryEMapperProvider) {
    return new PointSummaryEMapper_Factory(mdPointSummaryEMapperProvider);
  }

  public static PointSummaryEMapper newInstance(MDPointSummaryEMapper mdPointSummaryEMapper) {
    return new PointSummaryEMapper(mdPointSummaryEMapper);
  }
}
