package com.torsano.cliprefactoring.domain.usecase.clip;

import com.torsano.cliprefactoring.data.repository.ClipRepositoryFactory;
import com.torsano.cliprefactoring.domain.repository.ClipRepository;

import dagger.internal.Factory;

/**
 * Dagger factory that produces a CacheClipIdsIfEnabledUseCase holding a ClipRepository obtained
 * from the clip repository factory.
 */
public final class ClipSelectUseCaseFactory implements Factory {
  public final ClipRepositoryFactory repositoryFactory;

  public ClipSelectUseCaseFactory(ClipRepositoryFactory repositoryFactory) {
    this.repositoryFactory = repositoryFactory;
  }

  @Override
  public final Object get() {
    // No instance is reused, because every get call builds both the repository and the use case
    // anew.
    return new CacheClipIdsIfEnabledUseCase((ClipRepository) repositoryFactory.get());
  }
}
