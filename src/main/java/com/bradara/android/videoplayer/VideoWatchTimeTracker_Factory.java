/*
 * Dagger Factory for VideoWatchTimeTracker. Its get() builds no instance: throw null raises a
 * NullPointerException on every call.
 */
package com.bradara.android.videoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoWatchTimeTracker_Factory implements Factory<VideoWatchTimeTracker> {
    @Override
    public final VideoWatchTimeTracker get() {
        throw null;
    }
}
