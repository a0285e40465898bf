/*
 * Builds NetworkStatusTracker instances for injection. create wraps a Context provider, and each
 * get asks that provider for a Context and passes it to newInstance, which calls the tracker
 * constructor directly.
 */
package com.bradara.calmetra.quizcore.core.ui.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkStatusTracker_Factory implements Factory<NetworkStatusTracker> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private NetworkStatusTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusTracker get() {
    // Builds a new tracker on every call, using whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static NetworkStatusTracker_Factory create(Provider<Context> contextProvider) {
    return new NetworkStatusTracker_Factory(contextProvider);
  }

  public static NetworkStatusTracker newInstance(Context context) {
    return new NetworkStatusTracker(context);
  }
}
