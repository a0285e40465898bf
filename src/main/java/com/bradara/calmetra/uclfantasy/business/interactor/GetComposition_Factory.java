/*
 * Builds a GetComposition around a CompositionRepository that comes from a Provider; the private
 * constructor forces use of create, get resolves the provider and calls newInstance, and
 * newInstance calls the GetComposition constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.CompositionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetComposition_Factory implements Factory<GetComposition> {
  private final Provider<CompositionRepository> compositionRepositoryProvider;

  private GetComposition_Factory(
      Provider<CompositionRepository> compositionRepositoryProvider) {
    this.compositionRepositoryProvider = compositionRepositoryProvider;
  }

  @Override
  public GetComposition get() {
    // The repository is fetched at call time, not when the factory is created, so the provider's
    // own binding decides whether callers share one repository.
    return newInstance(compositionRepositoryProvider.get());
  }

  public static GetComposition_Factory create(
      Provider<CompositionRepository> compositionRepositoryProvider) {
    return new GetComposition_Factory(compositionRepositoryProvider);
  }

  public static GetComposition newInstance(CompositionRepository compositionRepository) {
    return new GetComposition(compositionRepository);
  }
}
