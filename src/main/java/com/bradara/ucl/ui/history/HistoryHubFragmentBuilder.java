/*
 * Collects the history hub's tabIndex and hasBottomNavigation arguments in a Bundle and creates
 * the fragment with them. A setter that is never called leaves its key out of the bundle.
 */
package com.bradara.ucl.ui.history;

import android.os.Bundle;

/**
 * The hub's arguments: HistoryHubViewModel reads tabIndex from them through its SavedStateHandle.
 */
public final class HistoryHubFragmentBuilder {
  public final Bundle args = new Bundle();

  public HistoryHubFragmentBuilder tabIndex(int tabIndex) {
    args.putInt("tabIndex", tabIndex);
    return this;
  }

  public HistoryHubFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    args.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  public HistoryHubFragment build() {
    HistoryHubFragment fragment = new HistoryHubFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
