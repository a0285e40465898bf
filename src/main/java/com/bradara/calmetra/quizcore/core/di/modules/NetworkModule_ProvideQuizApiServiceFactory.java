/*
 * Supplies QuizApiService for Dagger from NetworkModule.INSTANCE, taking no inputs.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.gamequiz.data.remote.service.QuizApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideQuizApiServiceFactory implements Factory<QuizApiService> {
  @Override
  public QuizApiService get() {
    // Nothing is cached in this factory, so each get() runs the module method again.
    return provideQuizApiService();
  }

  public static NetworkModule_ProvideQuizApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuizApiService provideQuizApiService() {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideQuizApiService());
  }

  // Creates the only factory instance on first access. The private constructor stops holder
  // objects from being made.
  public static final class InstanceHolder {
    static final NetworkModule_ProvideQuizApiServiceFactory INSTANCE = new NetworkModule_ProvideQuizApiServiceFactory();

    private InstanceHolder() {}
  }
}
