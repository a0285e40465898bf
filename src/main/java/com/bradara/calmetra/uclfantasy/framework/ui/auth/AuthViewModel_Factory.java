/*
 * Builds AuthViewModel instances for Dagger from eight providers, one per constructor argument.
 * create stores the providers once. Each later get call pulls a value from every provider, in
 * constructor order, and passes the values to newInstance, which calls the AuthViewModel
 * constructor. newInstance also accepts values the caller has already resolved, bypassing the
 * providers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.auth;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.auth.ClearCreateFlowDataUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.auth.ClearUserDataUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.auth.GetFantasyUserUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.auth.LoginUserUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.auth.events.EmitClearUserDataEventUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.auth.events.EmitClearUserTeamDataAfterTeamCreationEventUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.auth.events.EmitFantasyLoginEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations carry no value, so the binding has no scope and no qualifier, and
 * every get call returns a new AuthViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  /**
   * Providers are held instead of resolved values, so nothing is fetched until get runs. Whether
   * two view models share a dependency depends on how each provider is bound.
   */
  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private final Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider;

  private final Provider<EmitFantasyLoginEventUseCase> emitFantasyLoginEventUseCaseProvider;

  private final Provider<EmitClearUserDataEventUseCase> emitClearUserDataEventUseCaseProvider;

  private final Provider<GetFantasyUserUseCase> getFantasyUserUseCaseProvider;

  private final Provider<EmitClearUserTeamDataAfterTeamCreationEventUseCase> emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider;

  private final Provider<ClearCreateFlowDataUseCase> clearCreateFlowDataUseCaseProvider;

  private final Provider<Store> storeProvider;

  /**
   * Private, so factories come only from create. The providers are stored as given, with no null
   * checks, so a null provider fails only when get is called.
   */
  private AuthViewModel_Factory(Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider,
      Provider<EmitFantasyLoginEventUseCase> emitFantasyLoginEventUseCaseProvider,
      Provider<EmitClearUserDataEventUseCase> emitClearUserDataEventUseCaseProvider,
      Provider<GetFantasyUserUseCase> getFantasyUserUseCaseProvider,
      Provider<EmitClearUserTeamDataAfterTeamCreationEventUseCase> emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider,
      Provider<ClearCreateFlowDataUseCase> clearCreateFlowDataUseCaseProvider,
      Provider<Store> storeProvider) {
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.clearUserDataUseCaseProvider = clearUserDataUseCaseProvider;
    this.emitFantasyLoginEventUseCaseProvider = emitFantasyLoginEventUseCaseProvider;
    this.emitClearUserDataEventUseCaseProvider = emitClearUserDataEventUseCaseProvider;
    this.getFantasyUserUseCaseProvider = getFantasyUserUseCaseProvider;
    this.emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider = emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider;
    this.clearCreateFlowDataUseCaseProvider = clearCreateFlowDataUseCaseProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call resolves all eight providers before building. The eight parameter types all
    // differ, so an argument put in the wrong slot here or in newInstance fails to compile rather
    // than passing the wrong dependency.
    return newInstance(loginUserUseCaseProvider.get(), clearUserDataUseCaseProvider.get(), emitFantasyLoginEventUseCaseProvider.get(), emitClearUserDataEventUseCaseProvider.get(), getFantasyUserUseCaseProvider.get(), emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider.get(), clearCreateFlowDataUseCaseProvider.get(), storeProvider.get());
  }

  /**
   * Static entry point for the dependency graph; it passes the providers to the private
   * constructor in the same order as the fields.
   */
  public static AuthViewModel_Factory create(
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider,
      Provider<EmitFantasyLoginEventUseCase> emitFantasyLoginEventUseCaseProvider,
      Provider<EmitClearUserDataEventUseCase> emitClearUserDataEventUseCaseProvider,
      Provider<GetFantasyUserUseCase> getFantasyUserUseCaseProvider,
      Provider<EmitClearUserTeamDataAfterTeamCreationEventUseCase> emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider,
      Provider<ClearCreateFlowDataUseCase> clearCreateFlowDataUseCaseProvider,
      Provider<Store> storeProvider) {
    return new AuthViewModel_Factory(loginUserUseCaseProvider, clearUserDataUseCaseProvider, emitFantasyLoginEventUseCaseProvider, emitClearUserDataEventUseCaseProvider, getFantasyUserUseCaseProvider, emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider, clearCreateFlowDataUseCaseProvider, storeProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without touching any provider; get
   * delegates here so construction happens in one place.
   */
  public static AuthViewModel newInstance(LoginUserUseCase loginUserUseCase,
      ClearUserDataUseCase clearUserDataUseCase,
      EmitFantasyLoginEventUseCase emitFantasyLoginEventUseCase,
      EmitClearUserDataEventUseCase emitClearUserDataEventUseCase,
      GetFantasyUserUseCase getFantasyUserUseCase,
      EmitClearUserTeamDataAfterTeamCreationEventUseCase emitClearUserTeamDataAfterTeamCreationEventUseCase,
      ClearCreateFlowDataUseCase clearCreateFlowDataUseCase, Store store) {
    return new AuthViewModel(loginUserUseCase, clearUserDataUseCase, emitFantasyLoginEventUseCase, emitClearUserDataEventUseCase, getFantasyUserUseCase, emitClearUserTeamDataAfterTeamCreationEventUseCase, clearCreateFlowDataUseCase, store);
  }
}
