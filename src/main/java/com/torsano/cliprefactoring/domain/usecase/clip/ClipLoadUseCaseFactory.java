package com.torsano.cliprefactoring.domain.usecase.clip;

import com.torsano.cliprefactoring.data.repository.ClipRepositoryFactory;
import com.torsano.cliprefactoring.domain.repository.ClipRepository;

import dagger.internal.Factory;

/**
 * Dagger factory that produces a HasClipContentUseCase around a ClipRepository taken from the clip
 * repository factory.
 */
public final class ClipLoadUseCaseFactory implements Factory {
  public final ClipRepositoryFactory repositoryFactory;

  public ClipLoadUseCaseFactory(ClipRepositoryFactory repositoryFactory) {
    this.repositoryFactory = repositoryFactory;
  }

  @Override
  public final Object get() {
    // The factory's result is cast to ClipRepository, so the object it builds must implement that
    // interface at runtime.
    ClipRepository repository = (ClipRepository)repositoryFactory.get();
    return new HasClipContentUseCase(repository);
  }
}
