/*
 * Dagger factory that builds a StoriesDataSource from nineteen injected providers. The constructor
 * stores each provider in one field. Each get call queries every provider once, casts each result
 * to the type the data source constructor expects and passes the results in a fixed argument
 * order. A provider bound to an object of another type makes its cast throw ClassCastException.
 * Because all arguments are resolved before the constructor runs, that failure stops construction
 * before any data source exists.
 */
package com.torsano.data;

import com.torsano.data.platform.BaseLogger;
import com.torsano.data.settings.SettingsRepository;
import com.torsano.data.stories.StatusRepository;
import com.torsano.data.stories.StoriesLoader;
import com.torsano.domain.usecases.data.AdContentCleaner;
import com.torsano.domain.usecases.data.AdUseCase;
import com.torsano.domain.usecases.data.BetweenPagesAdsPolicy;
import com.torsano.domain.usecases.data.FetchStoryUseCase;
import com.torsano.domain.usecases.data.RequestPageAdUseCase;
import com.torsano.domain.usecases.data.RequestStoryAdUseCase;
import com.torsano.domain.usecases.data.StoryDataMergeUseCase;
import com.torsano.domain.usecases.data.SyncUseCase;
import com.torsano.ui.ThemeHolder;
import com.torsano.ui.common.ScreenEvents;
import com.torsano.ui.common.ViewEventSink;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoryViewModelFactory implements Factory {
  public final Provider uiCommon;

  public final Provider commonResources;

  /**
   * This field is declared as javax.inject.Provider while the constructor receives a
   * dagger.internal.Provider. The assignment works because Dagger's internal Provider extends the
   * javax one, and get relies only on its get method. The same holds for platformInfo and
   * settingsStore.
   */
  public final javax.inject.Provider storyRepository;

  public final javax.inject.Provider platformInfo;

  public final Provider storyCache;

  public final Provider readerSettings;

  /**
   * As the casts in get show, this provider supplies the StoriesDataModel, and sessionTracker
   * supplies the StoryNavigator.
   */
  public final Provider navigator;

  public final Provider sessionTracker;

  /**
   * As the casts in get show, this provider supplies the RequestPageAdUseCase. saveStoriesUseCase
   * supplies the RequestStoryAdUseCase, deleteStoryUseCase the StoryDataMergeUseCase,
   * updateStoryUseCase the AdUseCase and markReadUseCase the BetweenPagesAdsPolicy.
   */
  public final Provider loadStoriesUseCase;

  public final Provider saveStoriesUseCase;

  public final Provider deleteStoryUseCase;

  public final Provider updateStoryUseCase;

  public final Provider fetchStoryUseCase;

  public final Provider markReadUseCase;

  public final Provider syncUseCase;

  public final javax.inject.Provider settingsStore;

  /**
   * As the casts in get show, this provider supplies the BetweenStoryPagesAdsCounter. adsUseCase
   * supplies the AdContentCleaner and analyticsLogger the AdsCoordinator.
   */
  public final Provider userPrefs;

  public final Provider adsUseCase;

  public final Provider analyticsLogger;

  public StoryViewModelFactory(Provider uiCommon,
      Provider commonResources, Provider storyRepository,
      Provider platformInfo, Provider storyCache, Provider readerSettings,
      Provider navigator, Provider sessionTracker, Provider loadStoriesUseCase,
      Provider saveStoriesUseCase, Provider deleteStoryUseCase,
      Provider updateStoryUseCase, Provider fetchStoryUseCase,
      Provider markReadUseCase, Provider syncUseCase,
      Provider settingsStore, Provider userPrefs, Provider adsUseCase,
      Provider analyticsLogger) {
    this.uiCommon = uiCommon;
    this.commonResources = commonResources;
    this.storyRepository = storyRepository;
    this.platformInfo = platformInfo;
    this.storyCache = storyCache;
    this.readerSettings = readerSettings;
    this.navigator = navigator;
    this.sessionTracker = sessionTracker;
    this.loadStoriesUseCase = loadStoriesUseCase;
    this.saveStoriesUseCase = saveStoriesUseCase;
    this.deleteStoryUseCase = deleteStoryUseCase;
    this.updateStoryUseCase = updateStoryUseCase;
    this.fetchStoryUseCase = fetchStoryUseCase;
    this.markReadUseCase = markReadUseCase;
    this.syncUseCase = syncUseCase;
    this.settingsStore = settingsStore;
    this.userPrefs = userPrefs;
    this.adsUseCase = adsUseCase;
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public final Object get() {
    return new StoriesDataSource((ScreenEvents) uiCommon.get(), (ViewEventSink) commonResources.get(), (StatusRepository) storyRepository.get(), (BaseLogger) platformInfo.get(), (StoriesLoader) storyCache.get(), (ThemeHolder) readerSettings.get(), (StoriesDataModel) navigator.get(), (StoryNavigator) sessionTracker.get(), (RequestPageAdUseCase) loadStoriesUseCase.get(), (RequestStoryAdUseCase) saveStoriesUseCase.get(), (StoryDataMergeUseCase) deleteStoryUseCase.get(), (AdUseCase) updateStoryUseCase.get(), (FetchStoryUseCase) fetchStoryUseCase.get(), (BetweenPagesAdsPolicy) markReadUseCase.get(), (SyncUseCase) syncUseCase.get(), (SettingsRepository) settingsStore.get(), (BetweenStoryPagesAdsCounter) userPrefs.get(), (AdContentCleaner) adsUseCase.get(), (AdsCoordinator) analyticsLogger.get());
  }
}
