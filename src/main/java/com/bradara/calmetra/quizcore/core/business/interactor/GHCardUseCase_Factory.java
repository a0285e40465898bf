/*
 * Supplies GHCardUseCase objects wired to a GHCardRepository. create stores the repository
 * provider, and each get resolves it and forwards the repository to newInstance, which constructs
 * a new use case. Callers that already hold a repository can call newInstance directly and skip
 * the provider.
 */
package com.bradara.calmetra.quizcore.core.business.interactor;

import com.bradara.calmetra.quizcore.core.business.repository.GHCardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GHCardUseCase_Factory implements Factory<GHCardUseCase> {
  private final Provider<GHCardRepository> ghCardRepositoryProvider;

  private GHCardUseCase_Factory(Provider<GHCardRepository> ghCardRepositoryProvider) {
    this.ghCardRepositoryProvider = ghCardRepositoryProvider;
  }

  @Override
  public GHCardUseCase get() {
    // The repository is fetched per call, so two use cases get the same repository only if the
    // provider returns one.
    return newInstance(ghCardRepositoryProvider.get());
  }

  public static GHCardUseCase_Factory create(
      Provider<GHCardRepository> ghCardRepositoryProvider) {
    return new GHCardUseCase_Factory(ghCardRepositoryProvider);
  }

  public static GHCardUseCase newInstance(GHCardRepository ghCardRepository) {
    return new GHCardUseCase(ghCardRepository);
  }
}
