/*
 * Dagger factory that builds a clip data source backed by the network API: it takes a ClipApi from
 * the injected clips module factory and wraps it in a ClipFeedRepositoryImpl.
 */
package com.torsano.cliprefactoring.data.datasource.clip;

import com.torsano.cliprefactoring.data.remote.api.ClipApi;
import com.torsano.ui.di.compose.clips.ClipsRemoteApiFactory;

import dagger.internal.Factory;

public final class ClipRemoteDataSourceFactory implements Factory {
  public final ClipsRemoteApiFactory clipsModule;

  public ClipRemoteDataSourceFactory(ClipsRemoteApiFactory clipsModule) {
    this.clipsModule = clipsModule;
  }

  @Override
  public final Object get() {
    // The cast requires the module factory to yield a ClipApi at runtime. A new repository is
    // constructed per get call.
    ClipApi clipApi = (ClipApi) clipsModule.get();
    return new ClipFeedRepositoryImpl(clipApi);
  }
}
