/*
 * Produces TransferSummaryEMapper objects that depend on an MDTransferSummaryEMapper. The
 * dependency arrives through a Provider held by the factory and is resolved inside get(), just
 * before newInstance() calls the constructor.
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
public final class TransferSummaryEMapper_Factory implements Factory<TransferSummaryEMapper> {
  private final Provider<MDTransferSummaryEMapper> mDTransferSummaryEMapperProvider;

  private TransferSummaryEMapper_Factory(
      Provider<MDTransferSummaryEMapper> mDTransferSummaryEMapperProvider) {
    this.mDTransferSummaryEMapperProvider = mDTransferSummaryEMapperProvider;
  }

  @Override
  public TransferSummaryEMapper get() {
    return newInstance(mDTransferSummaryEMapperProvider.get());
  }

  public static TransferSummaryEMapper_Factory create(
      Provider<MDTransferSummaryEMapper> mDTransferSummaryEMapperProvider) {
    // Each create() returns a new factory, unlike the dependency-free factories that share one
    // instance, because each factory must hold its own provider.
    return new TransferSummaryEMapper_Factory(mDTransferSummaryEMapperProvider);
  }

  public static TransferSummaryEMapper newInstance(
      MDTransferSummaryEMapper mDTransferSummaryEMapper) {
    return new TransferSummaryEMapper(mDTransferSummaryEMapper);
  }
}
