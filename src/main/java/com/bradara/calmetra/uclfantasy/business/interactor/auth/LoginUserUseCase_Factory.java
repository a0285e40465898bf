/*
 * Creates LoginUserUseCase objects for Dagger from an AuthRepository provider and a
 * PreferenceManager provider. create captures both providers. get resolves them, repository first,
 * and newInstance passes them to the use case constructor in that same order.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUserUseCase_Factory implements Factory<LoginUserUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private LoginUserUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public LoginUserUseCase get() {
    // Both dependencies are fetched from their providers again on each call. A distinct
    // LoginUserUseCase is returned every time, because newInstance always uses new.
    return newInstance(authRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static LoginUserUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new LoginUserUseCase_Factory(authRepositoryProvider, preferenceManagerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static LoginUserUseCase newInstance(AuthRepository authRepository,
      PreferenceManager preferenceManager) {
    return new LoginUserUseCase(authRepository, preferenceManager);
  }
}
