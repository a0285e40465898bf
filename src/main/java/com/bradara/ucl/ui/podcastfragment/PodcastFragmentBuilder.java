package com.bradara.ucl.ui.podcastfragment;

import android.os.Bundle;

/**
 * PodcastFragment's arguments are all optional ("podcastId", "hasBottomNavigation"): the caller
 * puts the ones it has into bundle.
 */
public final class PodcastFragmentBuilder {
  public final Bundle bundle = new Bundle();

  /** Reads the arguments that are set into the fragment; an absent key leaves its field as it is. */
  public static final void injectArguments(PodcastFragment target) {
    Bundle args = target.getArguments();
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment"
            + " with the corresponding FragmentArgs Builder? ");
    if (args.containsKey("hasBottomNavigation")) {
      target.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (args.containsKey("podcastId")) {
      target.setPodcastId(args.getString("podcastId"));
    }
  }
}
