/*
 * Supplies InitializeGameDataUseCase, which has thirteen collaborators. These are API access, the
 * Store, repositories for gameplay, auth and teams, the preference manager, six cache data sources
 * and ClearUserDataUseCase. The factory keeps one provider per collaborator and resolves all
 * thirteen on every get(). It hands them positionally to newInstance(), which forwards them to the
 * constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.cache.CompositionCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.cache.ConfigCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.repository.AuthRepository;
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;
import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository;
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper;
import com.bradara.calmetra.uclfantasy.business.interactor.auth.ClearUserDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InitializeGameDataUseCase_Factory implements Factory<InitializeGameDataUseCase> {
  /**
   * Fields are declared in the same order as the constructor parameters, which keeps the long
   * argument lists in get(), create() and newInstance() easy to check against each other.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The six cache data source providers (config, constraints, translations, composition, fixture,
   * player) sit together here, and get() resolves each one with its own provider call.
   */
  private final Provider<ConfigCacheDataSource> configCacheDataSourceProvider;

  private final Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider;

  private final Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider;

  private final Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider;

  private final Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider;

  private final Provider<PlayerCacheDataSource> playerCacheDataSourceProvider;

  /**
   * This dependency is a use case, not a data source. Its provider is resolved like the others,
   * and the resulting object passes to the constructor.
   */
  private final Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  /**
   * Private; wiring code reaches it only through create(), which takes the same thirteen providers
   * in the same order.
   */
  private InitializeGameDataUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<Store> storeProvider, Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider,
      Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider,
      Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider,
      Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider,
      Provider<PlayerCacheDataSource> playerCacheDataSourceProvider,
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.storeProvider = storeProvider;
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.configCacheDataSourceProvider = configCacheDataSourceProvider;
    this.constraintsCacheDataSourceProvider = constraintsCacheDataSourceProvider;
    this.translationsCacheDataSourceProvider = translationsCacheDataSourceProvider;
    this.compositionCacheDataSourceProvider = compositionCacheDataSourceProvider;
    this.fixtureCacheDataSourceProvider = fixtureCacheDataSourceProvider;
    this.playerCacheDataSourceProvider = playerCacheDataSourceProvider;
    this.clearUserDataUseCaseProvider = clearUserDataUseCaseProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public InitializeGameDataUseCase get() {
    // Each provider is called exactly once, left to right as written, so every get() makes
    // thirteen lookups. A lookup that throws stops the chain, and nothing later in the list is
    // requested. Two get() calls yield two separate use cases.
    return newInstance(apiHelperProvider.get(), storeProvider.get(), gameplayRepositoryProvider.get(), preferenceManagerProvider.get(), authRepositoryProvider.get(), configCacheDataSourceProvider.get(), constraintsCacheDataSourceProvider.get(), translationsCacheDataSourceProvider.get(), compositionCacheDataSourceProvider.get(), fixtureCacheDataSourceProvider.get(), playerCacheDataSourceProvider.get(), clearUserDataUseCaseProvider.get(), teamRepositoryProvider.get());
  }

  /**
   * Only stores the providers and calls none of them until get(), so creating the factory triggers
   * no dependency lookups.
   */
  public static InitializeGameDataUseCase_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<Store> storeProvider, Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider,
      Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider,
      Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider,
      Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider,
      Provider<PlayerCacheDataSource> playerCacheDataSourceProvider,
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new InitializeGameDataUseCase_Factory(apiHelperProvider, storeProvider, gameplayRepositoryProvider, preferenceManagerProvider, authRepositoryProvider, configCacheDataSourceProvider, constraintsCacheDataSourceProvider, translationsCacheDataSourceProvider, compositionCacheDataSourceProvider, fixtureCacheDataSourceProvider, playerCacheDataSourceProvider, clearUserDataUseCaseProvider, teamRepositoryProvider);
  }

  /**
   * Positional order here must match the InitializeGameDataUseCase constructor. All thirteen types
   * are distinct, so a reordering shows up as a compile error. A new dependency must take the same
   * position in the fields, the constructor, create(), get() and this method.
   */
  public static InitializeGameDataUseCase newInstance(ApiHelper apiHelper, Store store,
      GameplayRepository gameplayRepository, PreferenceManager preferenceManager,
      AuthRepository authRepository, ConfigCacheDataSource configCacheDataSource,
      ConstraintsCacheDataSource constraintsCacheDataSource,
      TranslationsCacheDataSource translationsCacheDataSource,
      CompositionCacheDataSource compositionCacheDataSource,
      FixtureCacheDataSource fixtureCacheDataSource, PlayerCacheDataSource playerCacheDataSource,
      ClearUserDataUseCase clearUserDataUseCase, TeamRepository teamRepository) {
    // Direct construction with no provider involved, for a caller that already holds every
    // collaborator.
    return new InitializeGameDataUseCase(apiHelper, store, gameplayRepository, preferenceManager, authRepository, configCacheDataSource, constraintsCacheDataSource, translationsCacheDataSource, compositionCacheDataSource, fixtureCacheDataSource, playerCacheDataSource, clearUserDataUseCase, teamRepository);
  }
}
