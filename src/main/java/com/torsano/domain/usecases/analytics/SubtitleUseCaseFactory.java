/*
 * Dagger factory that builds a new StoryPageAnalyticsTracker on each get() call. It pulls a story
 * navigator, an analytics event sink, ad analytics, a stories data source, a player and a logger
 * from their providers. It also reads settings and takes the global subtitle-enabled use case from
 * SubtitleGlobalEnabledUseCaseFactory. Only the AnalyticsTimer is created directly rather than
 * injected.
 */
package com.torsano.domain.usecases.analytics;

import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalEnabledUseCase;
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalEnabledUseCaseFactory;
import com.torsano.data.StoryNavigator;
import com.torsano.data.StoriesDataSource;
import com.torsano.data.platform.BaseLogger;
import com.torsano.data.settings.SettingsRepository2;
import com.torsano.ui.customviews.PlayerBase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubtitleUseCaseFactory implements Factory {

    /**
     * Mixed provider field types: some fields are javax.inject.Provider and others
     * dagger.internal.Provider, matching how each is read in get().
     */
    public final javax.inject.Provider<SettingsRepository2> settingsProvider;

    public final Provider<StoryNavigator> clipProvider;

    /**
     * Held as the concrete factory; its get() result is cast to SubtitleGlobalEnabledUseCase at
     * build time.
     */
    public final SubtitleGlobalEnabledUseCaseFactory subtitleProvider;

    public final Provider<StoriesDataSource> storageProvider;

    public final Provider<AnalyticsEventSink> userProvider;

    public final javax.inject.Provider<PlayerBase> uiProvider;

    public final Provider<AdAnalytics> dataSourceProvider;

    public final javax.inject.Provider<BaseLogger> platformProvider;

    /**
     * The ui, platform and settings arguments arrive as Dagger-internal providers and are stored
     * in javax.inject.Provider fields, which the Dagger subtype allows.
     */
    public SubtitleUseCaseFactory(Provider<StoryNavigator> clipProvider, Provider<AnalyticsEventSink> userProvider, Provider<AdAnalytics> dataSourceProvider, Provider<StoriesDataSource> storageProvider, Provider<PlayerBase> uiProvider, Provider<BaseLogger> platformProvider, Provider<SettingsRepository2> settingsProvider, SubtitleGlobalEnabledUseCaseFactory subtitleProvider) {
        this.clipProvider = clipProvider;
        this.userProvider = userProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.storageProvider = storageProvider;
        this.uiProvider = uiProvider;
        this.platformProvider = platformProvider;
        this.settingsProvider = settingsProvider;
        this.subtitleProvider = subtitleProvider;
    }

    @Override
    public final Object get() {
        // A fresh AnalyticsTimer is passed in the seventh slot, between the logger and the
        // settings, so no two trackers share timing state. The subtitle cast throws
        // ClassCastException if the factory returns another type.
        return new StoryPageAnalyticsTracker(this.clipProvider.get(), this.userProvider.get(), this.dataSourceProvider.get(), this.storageProvider.get(), this.uiProvider.get(), this.platformProvider.get(), new AnalyticsTimer(), (SettingsRepository2) this.settingsProvider.get(), (SubtitleGlobalEnabledUseCase) this.subtitleProvider.get());
    }
}
