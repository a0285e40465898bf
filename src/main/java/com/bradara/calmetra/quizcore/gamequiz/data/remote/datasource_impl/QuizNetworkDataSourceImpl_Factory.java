/*
 * Builds QuizNetworkDataSourceImpl objects for Dagger from eight injected providers, one per
 * constructor dependency: configuration, data and session access, three response mappers, the API
 * service and a store. create() wires the providers into a factory, after which each get() pulls a
 * current value from every provider and passes them to newInstance(), which calls the constructor
 * directly. newInstance() can also be called without providers when the dependencies are already
 * at hand.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.core.business.DataManager;
import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.ApplyBoosterEMapper;
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.QuestionModelEMapper;
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.ScoreCardEMapper;
import com.bradara.calmetra.quizcore.gamequiz.data.remote.service.QuizApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuizNetworkDataSourceImpl_Factory implements Factory<QuizNetworkDataSourceImpl> {
  /**
   * Providers are held instead of values so that each get() asks for its dependencies at build
   * time; whether they return shared or fresh objects depends on their own bindings.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<QuestionModelEMapper> questionModelEMapperProvider;

  private final Provider<ApplyBoosterEMapper> applyBoosterEMapperProvider;

  private final Provider<ScoreCardEMapper> scoreCardEMapperProvider;

  private final Provider<QuizApiService> quizApiServiceProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<Store> storeProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private QuizNetworkDataSourceImpl_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<QuestionModelEMapper> questionModelEMapperProvider,
      Provider<ApplyBoosterEMapper> applyBoosterEMapperProvider,
      Provider<ScoreCardEMapper> scoreCardEMapperProvider,
      Provider<QuizApiService> quizApiServiceProvider, Provider<SessionCache> sessionCacheProvider,
      Provider<Store> storeProvider) {
    this.configManagerProvider = configManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.questionModelEMapperProvider = questionModelEMapperProvider;
    this.applyBoosterEMapperProvider = applyBoosterEMapperProvider;
    this.scoreCardEMapperProvider = scoreCardEMapperProvider;
    this.quizApiServiceProvider = quizApiServiceProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public QuizNetworkDataSourceImpl get() {
    // Java evaluates these arguments left to right in constructor order, and each call returns a
    // new QuizNetworkDataSourceImpl. If any provider throws, newInstance() is never reached and no
    // instance is built.
    return newInstance(configManagerProvider.get(), dataManagerProvider.get(), questionModelEMapperProvider.get(), applyBoosterEMapperProvider.get(), scoreCardEMapperProvider.get(), quizApiServiceProvider.get(), sessionCacheProvider.get(), storeProvider.get());
  }

  public static QuizNetworkDataSourceImpl_Factory create(
      Provider<ConfigManager> configManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<QuestionModelEMapper> questionModelEMapperProvider,
      Provider<ApplyBoosterEMapper> applyBoosterEMapperProvider,
      Provider<ScoreCardEMapper> scoreCardEMapperProvider,
      Provider<QuizApiService> quizApiServiceProvider, Provider<SessionCache> sessionCacheProvider,
      Provider<Store> storeProvider) {
    // Only stores the providers without calling them, so nothing is resolved until get().
    return new QuizNetworkDataSourceImpl_Factory(configManagerProvider, dataManagerProvider, questionModelEMapperProvider, applyBoosterEMapperProvider, scoreCardEMapperProvider, quizApiServiceProvider, sessionCacheProvider, storeProvider);
  }

  public static QuizNetworkDataSourceImpl newInstance(ConfigManager configManager,
      DataManager dataManager, QuestionModelEMapper questionModelEMapper,
      ApplyBoosterEMapper applyBoosterEMapper, ScoreCardEMapper scoreCardEMapper,
      QuizApiService quizApiService, SessionCache sessionCache, Store store) {
    // All eight parameter types differ, so a reordered argument list would fail to compile instead
    // of passing a dependency into the wrong slot.
    return new QuizNetworkDataSourceImpl(configManager, dataManager, questionModelEMapper, applyBoosterEMapper, scoreCardEMapper, quizApiService, sessionCache, store);
  }
}
