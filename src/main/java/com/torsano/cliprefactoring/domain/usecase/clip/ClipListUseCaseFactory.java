package com.torsano.cliprefactoring.domain.usecase.clip;

import com.torsano.cliprefactoring.data.repository.ClipRepositoryFactory;
import com.torsano.cliprefactoring.domain.repository.ClipRepository;

import dagger.internal.Factory;

/**
 * Dagger factory that produces a ClipAddFollowedUseCase wrapping a ClipRepository obtained from
 * the clip repository factory.
 */
public final class ClipListUseCaseFactory implements Factory {
  public final ClipRepositoryFactory repositoryFactory;

  public ClipListUseCaseFactory(ClipRepositoryFactory repositoryFactory) {
    this.repositoryFactory = repositoryFactory;
  }

  @Override
  public final Object get() {
    // Each call constructs a fresh repository chain through the concrete factory before building
    // the use case.
    return new ClipAddFollowedUseCase((ClipRepository) repositoryFactory.get());
  }
}
