/*
 * Writes and reads the launch arguments of StandingsDetailComposeFragment. The constructor stores
 * three required strings in mArguments: competitionId, groupId and groupInternationalName.
 * injectArguments throws when the Bundle or any of those keys is missing. It copies the optional
 * phase and hasBottomNavigation values only when they are present.
 */
package com.bradara.ucl.ui.standingsDetail;

import android.os.Bundle;

import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl;

import org.parceler.Parcels;

public final class StandingsDetailComposeFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public StandingsDetailComposeFragmentBuilder(String competitionId, String groupId,
      String groupInternationalName) {
    mArguments.putString("competitionId", competitionId);
    mArguments.putString("groupId", groupId);
    mArguments.putString("groupInternationalName", groupInternationalName);
  }

  public static final void injectArguments(StandingsDetailComposeFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Required and optional keys are checked in turn, so a missing required key throws only after
    // earlier fields such as competitionPhase and isTopLevel have been written.
    if (args.containsKey("phase")) {
      fragment.setCompetitionPhase(args.getString("phase"));
    }
    if (args.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    fragment.competitionId = args.getString("competitionId");
    if (!args.containsKey("groupInternationalName")) {
      throw new IllegalStateException("required argument groupInternationalName is not set");
    }
    fragment.groupInternationalName = args.getString("groupInternationalName");
    // getBoolean yields false for an absent key, and the constructor never writes this flag, so
    // the branch runs only when the flag key holds true.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.standingsDataModel")) {
      // Unwrapped but not stored on the fragment.
      IGroupStandingsDataModelImpl standingsDataModel = Parcels.unwrap(args.getParcelable("standingsDataModel"));
    }
    // Checked last, so a missing groupId throws after competitionId and groupInternationalName are
    // already set on the fragment.
    if (!args.containsKey("groupId")) {
      throw new IllegalStateException("required argument groupId is not set");
    }
    fragment.groupId = args.getString("groupId");
  }
}
