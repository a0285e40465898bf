/*
 * Builds QuizRepositoryImpl objects for Dagger from a single provider of QuizNetworkDataSource.
 * create() wraps the provider, and each get() asks it for a data source and passes that to
 * newInstance(), which calls the constructor.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.repository;

import com.bradara.calmetra.quizcore.gamequiz.business.data.network.QuizNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuizRepositoryImpl_Factory implements Factory<QuizRepositoryImpl> {
  /**
   * Typed to QuizNetworkDataSource instead of a concrete class, so the object the repository
   * receives is whatever this provider's binding supplies.
   */
  private final Provider<QuizNetworkDataSource> questionNetworkDataSourceProvider;

  private QuizRepositoryImpl_Factory(
      Provider<QuizNetworkDataSource> questionNetworkDataSourceProvider) {
    this.questionNetworkDataSourceProvider = questionNetworkDataSourceProvider;
  }

  @Override
  public QuizRepositoryImpl get() {
    // Every call creates a new repository, though the data source inside it may be shared if its
    // provider returns the same object each time.
    return newInstance(questionNetworkDataSourceProvider.get());
  }

  public static QuizRepositoryImpl_Factory create(
      Provider<QuizNetworkDataSource> questionNetworkDataSourceProvider) {
    return new QuizRepositoryImpl_Factory(questionNetworkDataSourceProvider);
  }

  public static QuizRepositoryImpl newInstance(QuizNetworkDataSource questionNetworkDataSource) {
    return new QuizRepositoryImpl(questionNetworkDataSource);
  }
}
