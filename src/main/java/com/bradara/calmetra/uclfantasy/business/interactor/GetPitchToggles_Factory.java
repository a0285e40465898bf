/*
 * Dagger factory for the GetPitchToggles interactor. get() fetches a PitchToggleRepository from
 * the stored provider and passes it to newInstance, which calls the constructor. create() wraps a
 * provider, and newInstance takes a ready repository.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.PitchToggleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPitchToggles_Factory implements Factory<GetPitchToggles> {
  private final Provider<PitchToggleRepository> pitchToggleRepositoryProvider;

  public GetPitchToggles_Factory(
      Provider<PitchToggleRepository> pitchToggleRepositoryProvider) {
    this.pitchToggleRepositoryProvider = pitchToggleRepositoryProvider;
  }

  @Override
  public GetPitchToggles get() {
    // Every call constructs a new interactor around the repository the provider currently
    // supplies.
    return newInstance(pitchToggleRepositoryProvider.get());
  }

  public static GetPitchToggles_Factory create(
      Provider<PitchToggleRepository> pitchToggleRepositoryProvider) {
    return new GetPitchToggles_Factory(pitchToggleRepositoryProvider);
  }

  public static GetPitchToggles newInstance(PitchToggleRepository pitchToggleRepository) {
    return new GetPitchToggles(pitchToggleRepository);
  }
}
