/*
 * Dagger factory that builds a ClipRepositoryImpl from ten dependencies. These are the remote,
 * in-memory and prefs clip data sources, the delegate provider, a logger, screen events, a
 * coroutine dispatcher, the main dispatcher provider, an Android Context and the status
 * repository. Each get call resolves every provider once and passes the results in constructor
 * order.
 */
package com.torsano.data.clips;

import android.content.Context;

import com.torsano.data.ads.StorytellerDelegateProvider;
import com.torsano.data.clips.ports.ClipsInMemoryDataSource;
import com.torsano.data.clips.ports.ClipsPrefsDataSource;
import com.torsano.data.clips.ports.ClipsRemoteDataSource;
import com.torsano.data.platform.BaseLogger;
import com.torsano.data.stories.StatusRepository;
import com.torsano.ui.common.ScreenEvents;
import com.torsano.ui.di.provider.MainDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClipsFactory implements Factory {
  public final Provider remoteDataSource;

  public final Provider inMemoryDataSource;

  public final javax.inject.Provider prefsDataSource;

  /**
   * As the casts in get show, this provider supplies the StorytellerDelegateProvider, and story
   * supplies the StatusRepository.
   */
  public final javax.inject.Provider adsRepository;

  public final javax.inject.Provider platformInfo;

  public final Provider uiCommon;

  public final javax.inject.Provider dispatcher;

  /**
   * This provider supplies the MainDispatcherProvider, while dispatcher supplies the
   * CoroutineDispatcher itself.
   */
  public final javax.inject.Provider providerPort;

  /**
   * This field is typed as Factory because the constructor takes an InstanceFactory, Dagger's
   * factory that returns one fixed instance. Here that instance is the Context.
   */
  public final Factory context;

  public final javax.inject.Provider story;

  public ClipsFactory(Provider remoteDataSource, Provider inMemoryDataSource,
      Provider prefsDataSource,
      Provider adsRepository, Provider platformInfo,
      Provider uiCommon, Provider dispatcher, Provider providerPort,
      InstanceFactory context, Provider story) {
    this.remoteDataSource = remoteDataSource;
    this.inMemoryDataSource = inMemoryDataSource;
    this.prefsDataSource = prefsDataSource;
    this.adsRepository = adsRepository;
    this.platformInfo = platformInfo;
    this.uiCommon = uiCommon;
    this.dispatcher = dispatcher;
    this.providerPort = providerPort;
    this.context = context;
    this.story = story;
  }

  @Override
  public final Object get() {
    return new ClipRepositoryImpl((ClipsRemoteDataSource) remoteDataSource.get(), (ClipsInMemoryDataSource) inMemoryDataSource.get(), (ClipsPrefsDataSource) prefsDataSource.get(), (StorytellerDelegateProvider) adsRepository.get(), (BaseLogger) platformInfo.get(), (ScreenEvents) uiCommon.get(), (CoroutineDispatcher) dispatcher.get(), (MainDispatcherProvider) providerPort.get(), (Context) context.get(), (StatusRepository) story.get());
  }
}
