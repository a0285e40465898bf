package com.bradara.ucl.ui.homefeed;

import android.os.Bundle;

/**
 * Builder for {@link HomeFeedFragmentV2}: displayExampleFeed goes under its own key, as the
 * FragmentArgs injector reads it.
 */
public final class HomeFeedFragmentV2Builder {
  public final Bundle mArguments = new Bundle();

  public HomeFeedFragmentV2Builder displayExampleFeed(boolean displayExampleFeed) {
    mArguments.putBoolean("displayExampleFeed", displayExampleFeed);
    return this;
  }

  public HomeFeedFragmentV2 build() {
    HomeFeedFragmentV2 fragment = new HomeFeedFragmentV2();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
