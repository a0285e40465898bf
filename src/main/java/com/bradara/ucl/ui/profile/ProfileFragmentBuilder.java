package com.bradara.ucl.ui.profile;

import android.os.Bundle;

/**
 * ProfileFragment's arguments are all optional ("competitionId", "hasBottomNavigation"): the
 * caller puts the ones it has into bundle.
 */
public final class ProfileFragmentBuilder {
  public final Bundle bundle = new Bundle();

  /** Reads the arguments that are set into the fragment; an absent key leaves its field as it is. */
  public static void injectArguments(ProfileFragment target) {
    Bundle args = target.getArguments();
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment"
            + " with the corresponding FragmentArgs Builder? ");
    if (args.containsKey("hasBottomNavigation")) {
      target.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (args.containsKey("competitionId")) {
      target.setCompetitionId(args.getString("competitionId"));
    }
  }
}
