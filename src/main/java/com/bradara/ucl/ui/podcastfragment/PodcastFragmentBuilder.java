package com.bradara.ucl.ui.podcastfragment;

import android.os.Bundle;

/**
 * PodcastFragment's arguments are all optional ("podcastId", "hasBottomNavigation"): the caller
 * puts the ones it has into bundle.
 */
public final class PodcastFragmentBuilder {
  public final Bundle bundle = new Bundle();
}
