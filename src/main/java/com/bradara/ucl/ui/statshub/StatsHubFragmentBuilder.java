/*
 * Builds and reads the argument Bundle for StatsHubFragment. The constructor writes competitionId
 * and a fixed season value. injectArguments copies keys from the fragment's arguments into its
 * fields, requires competitionId, and reads the optional keys only when they are present.
 */
package com.bradara.ucl.ui.statshub;

import android.os.Bundle;

public final class StatsHubFragmentBuilder {
  public final Bundle bundle = new Bundle();
  public StatsHubFragmentBuilder(java.lang.String competitionId) {
    bundle.putString("competitionId", competitionId);
    bundle.putString("season", "current");
  }

  /** Reads the arguments into the fragment, under the keys that StatsHubOpenerImpl writes. */
  public static void injectArguments(StatsHubFragment target) {
    Bundle args = target.getArguments();
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment"
            + " with the corresponding FragmentArgs Builder? ");
    // An absent optional key leaves the fragment's field at its own default.
    if (args.containsKey("hasBottomNavigation")) {
      target.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    // This is a presence test, so a key stored with a null value passes and sets competitionId to
    // null.
    if (!args.containsKey("competitionId")) throw new IllegalStateException("required argument competitionId is not set");
    target.competitionId = args.getString("competitionId");
    if (args.containsKey("statsPhase")) {
      target.phase = args.getParcelable("statsPhase");
    }
    if (args.containsKey("initialTab")) {
      // The tab goes through setSelectedTab instead of a field; a value of any other type makes
      // the cast throw ClassCastException.
      target.setSelectedTab((com.bradara.feature.stats.hub.model.StatsHubTabType) args.getSerializable("initialTab"));
    }
  }
}
