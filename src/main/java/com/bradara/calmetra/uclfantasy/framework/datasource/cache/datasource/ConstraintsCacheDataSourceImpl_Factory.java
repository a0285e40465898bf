/*
 * Creates ConstraintsCacheDataSourceImpl objects for Dagger from a ConstraintsDao provider and a
 * ConstraintsEntityMapper provider; the mapper type comes from the mappers.constraints package.
 * Wiring code calls create once with the two providers, then calls get whenever it needs a data
 * source. Get resolves the providers and delegates the construction to newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConstraintsCacheDataSourceImpl_Factory implements Factory<ConstraintsCacheDataSourceImpl> {
  /**
   * Set once by the private constructor and never checked for null, so a missing provider fails
   * with a NullPointerException only inside get.
   */
  private final Provider<ConstraintsDao> constraintsDaoProvider;

  private final Provider<ConstraintsEntityMapper> constraintsEntityMapperProvider;

  private ConstraintsCacheDataSourceImpl_Factory(
      Provider<ConstraintsDao> constraintsDaoProvider,
      Provider<ConstraintsEntityMapper> constraintsEntityMapperProvider) {
    this.constraintsDaoProvider = constraintsDaoProvider;
    this.constraintsEntityMapperProvider = constraintsEntityMapperProvider;
  }

  @Override
  public ConstraintsCacheDataSourceImpl get() {
    return newInstance(constraintsDaoProvider.get(), constraintsEntityMapperProvider.get());
  }

  public static ConstraintsCacheDataSourceImpl_Factory create(
      Provider<ConstraintsDao> constraintsDaoProvider,
      Provider<ConstraintsEntityMapper> constraintsEntityMapperProvider) {
    return new ConstraintsCacheDataSourceImpl_Factory(constraintsDaoProvider, constraintsEntityMapperProvider);
  }

  /**
   * Builds the data source from values the caller already holds and touches no provider, so it can
   * be used without the factory instance.
   */
  public static ConstraintsCacheDataSourceImpl newInstance(ConstraintsDao constraintsDao,
      ConstraintsEntityMapper constraintsEntityMapper) {
    return new ConstraintsCacheDataSourceImpl(constraintsDao, constraintsEntityMapper);
  }
}
