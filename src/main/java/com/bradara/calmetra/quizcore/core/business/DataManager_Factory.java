/*
 * Builds DataManager objects for the injection graph: create stores a provider of Context, and
 * each get call asks that provider for a Context and hands it to newInstance, which calls the
 * DataManager constructor.
 */
package com.bradara.calmetra.quizcore.core.business;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<Context> contextProvider;

  private DataManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataManager get() {
    // A Context is requested on every get, so whether separate DataManager objects share one
    // Context depends on the provider passed to create.
    return newInstance(contextProvider.get());
  }

  public static DataManager_Factory create(Provider<Context> contextProvider) {
    return new DataManager_Factory(contextProvider);
  }

  public static DataManager newInstance(Context context) {
    return new DataManager(context);
  }
}
