package com.bradara.ucl.ui.storyteller;

import android.os.Bundle;

/**
 * The FragmentArgs builder of StorytellerMomentsHubFragment: competitionId is required, under the
 * key that FragmentArgs.inject reads back into the fragment.
 */
public final class StorytellerMomentsHubFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public StorytellerMomentsHubFragmentBuilder(String competitionId) {
    mArguments.putString("competitionId", competitionId);
  }

  public StorytellerMomentsHubFragment build() {
    StorytellerMomentsHubFragment fragment = new StorytellerMomentsHubFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
