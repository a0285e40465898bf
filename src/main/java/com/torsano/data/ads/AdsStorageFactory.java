/*
 * Dagger factory that builds an AdsStorage from the StorytellerApiService and UserService
 * providers, querying both on each get call in argument order.
 */
package com.torsano.data.ads;

import com.torsano.data.storage.UserService;
import com.torsano.remote.api.StorytellerApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdsStorageFactory implements Factory {
  public final Provider remoteApi;

  public final Provider storage;

  public AdsStorageFactory(Provider remoteApi,
      Provider storage) {
    this.remoteApi = remoteApi;
    this.storage = storage;
  }

  @Override
  public final Object get() {
    return new AdsStorage((StorytellerApiService) remoteApi.get(), (UserService) storage.get());
  }
}
