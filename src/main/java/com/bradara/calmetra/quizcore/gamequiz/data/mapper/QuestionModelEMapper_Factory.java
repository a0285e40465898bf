/*
 * Supplies QuestionModelEMapper objects through Dagger: create() hands out one shared factory, and
 * each get() call returns a new mapper made with the no-argument constructor.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuestionModelEMapper_Factory implements Factory<QuestionModelEMapper> {
  @Override
  public QuestionModelEMapper get() {
    return newInstance();
  }

  public static QuestionModelEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionModelEMapper newInstance() {
    return new QuestionModelEMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily the first time InstanceHolder is touched, which only create() does here; the
     * JVM's class initialization makes this single instance thread-safe.
     */
    static final QuestionModelEMapper_Factory INSTANCE = new QuestionModelEMapper_Factory();

    private InstanceHolder() {}
  }
}
