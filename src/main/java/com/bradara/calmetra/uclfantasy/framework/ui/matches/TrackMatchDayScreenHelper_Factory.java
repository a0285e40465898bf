/*
 * Builds TrackMatchDayScreenHelper from an Activity and the analytics Track object, fetching both
 * from providers each time get runs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import android.app.Activity;

import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class TrackMatchDayScreenHelper_Factory implements Factory<TrackMatchDayScreenHelper> {
  // The Activity is fetched on every get instead of at create time, so each helper receives the
  // activity that is current when the helper is built.
  private final Provider<Activity> activityProvider;

  private final Provider<Track> trackProvider;

  private TrackMatchDayScreenHelper_Factory(Provider<Activity> activityProvider,
      Provider<Track> trackProvider) {
    this.activityProvider = activityProvider;
    this.trackProvider = trackProvider;
  }

  @Override
  public TrackMatchDayScreenHelper get() {
    return newInstance(activityProvider.get(), trackProvider.get());
  }

  public static TrackMatchDayScreenHelper_Factory create(Provider<Activity> activityProvider,
      Provider<Track> trackProvider) {
    return new TrackMatchDayScreenHelper_Factory(activityProvider, trackProvider);
  }

  // Direct construction for callers that already hold both objects: activity comes first and track
  // second, matching the constructor call below.
  public static TrackMatchDayScreenHelper newInstance(Activity activity, Track track) {
    return new TrackMatchDayScreenHelper(activity, track);
  }
}
