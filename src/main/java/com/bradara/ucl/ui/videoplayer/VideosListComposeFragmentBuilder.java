/*
 * Packs a VideoParams into an argument bundle for a new videos-list fragment, and later unpacks
 * that bundle into the fragment's fields.
 */
package com.bradara.ucl.ui.videoplayer;

import android.os.Bundle;

import com.bradara.android.videoplayer.model.VideoParams;

public final class VideosListComposeFragmentBuilder {
  public final Bundle mArguments;

  public VideosListComposeFragmentBuilder(VideoParams videoParams) {
    mArguments = new Bundle();
    // Marks videoParams as stored through the custom bundler
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.videoParams", true);
    // VideoParams is Parcelable itself, so it is stored as it is.
    mArguments.putParcelable("videoParams", videoParams);
  }

  public VideosListComposeFragment build() {
    VideosListComposeFragment fragment = new VideosListComposeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Reads the fragment's arguments into its fields.
   */
  public final static void readArguments(VideosListComposeFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("hasBottomNavigation")) {
      // The constructor never writes this key, so the field keeps its current value unless a
      // caller added the flag to mArguments.
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    // Presence is checked through the marker key the constructor writes, not the videoParams key,
    // so a bundle holding videoParams without the marker still fails.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.videoParams")) {
      throw new IllegalStateException("required argument videoParams is not set");
    }
    fragment.videoParams = args.getParcelable("videoParams");
  }
}
