/*
 * Declares the Dagger Factory binding for VideoPlayerManagerTrackerWrapper, which carries Dagger's
 * scope, qualifier and generated-code metadata annotations.
 */
package com.bradara.ucl.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerManagerTrackerWrapper_Factory implements Factory<VideoPlayerManagerTrackerWrapper> {
  @Override
  public VideoPlayerManagerTrackerWrapper get() {
    throw null;
  }
}
