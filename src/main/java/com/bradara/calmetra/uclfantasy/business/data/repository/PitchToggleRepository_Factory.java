/*
 * Dagger factory for PitchToggleRepository. get() pulls a PitchToggleDataSource from the stored
 * provider and hands it to newInstance, which runs the repository constructor. create() wraps a
 * provider in a factory, while newInstance serves callers that already hold a data source.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.PitchToggleDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PitchToggleRepository_Factory implements Factory<PitchToggleRepository> {
  private final Provider<PitchToggleDataSource> pitchToggleDataSourceProvider;

  public PitchToggleRepository_Factory(
      Provider<PitchToggleDataSource> pitchToggleDataSourceProvider) {
    this.pitchToggleDataSourceProvider = pitchToggleDataSourceProvider;
  }

  @Override
  public PitchToggleRepository get() {
    // Each call builds a fresh repository and asks the provider again. Any sharing of the data
    // source comes from how that provider behaves.
    return newInstance(pitchToggleDataSourceProvider.get());
  }

  public static PitchToggleRepository_Factory create(
      Provider<PitchToggleDataSource> pitchToggleDataSourceProvider) {
    return new PitchToggleRepository_Factory(pitchToggleDataSourceProvider);
  }

  public static PitchToggleRepository newInstance(PitchToggleDataSource pitchToggleDataSource) {
    return new PitchToggleRepository(pitchToggleDataSource);
  }
}
