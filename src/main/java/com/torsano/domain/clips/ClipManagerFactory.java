/*
 * Assembles a ClipOpener from six providers: a BaseLogger, an in-memory clip data source, a
 * RemoveClipUseCase, a ClipFilter, a ClipsRepositoryHolder and a StatusRepository. Each get call
 * pulls one value from every provider and constructs a new ClipOpener from them, so repeated calls
 * return distinct openers.
 */
package com.torsano.domain.clips;

import com.torsano.data.clips.ports.ClipsInMemoryDataSource;
import com.torsano.data.platform.BaseLogger;
import com.torsano.data.stories.StatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipManagerFactory implements Factory<ClipOpener> {
  public final Provider<BaseLogger> platformProvider;

  public final dagger.internal.Provider<ClipsInMemoryDataSource> dataPortProvider;

  public final dagger.internal.Provider<RemoveClipUseCase> selectorProvider;

  public final dagger.internal.Provider<ClipFilter> filterProvider;

  public final dagger.internal.Provider<ClipsRepositoryHolder> storeProvider;

  public final Provider<StatusRepository> storyProvider;

  public ClipManagerFactory(dagger.internal.Provider<BaseLogger> platformProvider,
      dagger.internal.Provider<ClipsInMemoryDataSource> dataPortProvider,
      dagger.internal.Provider<RemoveClipUseCase> selectorProvider,
      dagger.internal.Provider<ClipFilter> filterProvider,
      dagger.internal.Provider<ClipsRepositoryHolder> storeProvider,
      dagger.internal.Provider<StatusRepository> storyProvider) {
    this.platformProvider = platformProvider;
    this.dataPortProvider = dataPortProvider;
    this.selectorProvider = selectorProvider;
    this.filterProvider = filterProvider;
    this.storeProvider = storeProvider;
    this.storyProvider = storyProvider;
  }

  @Override
  public ClipOpener get() {
    // Java evaluates these arguments left to right, so the logger is requested first and the
    // status repository last; the order has to mirror the ClipOpener constructor's parameter list.
    return new ClipOpener(platformProvider.get(), dataPortProvider.get(), selectorProvider.get(), filterProvider.get(), storeProvider.get(), storyProvider.get());
  }
}
