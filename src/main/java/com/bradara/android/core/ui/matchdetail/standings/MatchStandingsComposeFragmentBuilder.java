/*
 * Writes MatchStandingsComposeFragment's arguments into a Bundle and copies them back into the
 * fragment. The four ids go in through the constructor, and seasonYear and phase go in through
 * chained setters. build attaches the Bundle to a new fragment. injectArguments throws when the
 * Bundle or any id key is missing, and calls the optional setters only for keys that are present.
 */
package com.bradara.android.core.ui.matchdetail.standings;

import android.os.Bundle;

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel;

/**
 * The FragmentArgs builder of MatchStandingsComposeFragment: the four ids are required (in the
 * processor's alphabetical order), the season year and the phase are optional.
 */
public final class MatchStandingsComposeFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * All four parameters are Strings, so swapping two ids at a call site still compiles. Each key
   * matches its parameter's name.
   */
  public MatchStandingsComposeFragmentBuilder(String awayTeamId, String competitionId, String groupId, String homeTeamId) {
    mArguments.putString("awayTeamId", awayTeamId);
    mArguments.putString("competitionId", competitionId);
    mArguments.putString("groupId", groupId);
    mArguments.putString("homeTeamId", homeTeamId);
  }

  public MatchStandingsComposeFragmentBuilder seasonYear(String seasonYear) {
    mArguments.putString("seasonYear", seasonYear);
    return this;
  }

  public MatchStandingsComposeFragmentBuilder phase(CompetitionPhaseModel phase) {
    mArguments.putParcelable("phase", phase);
    return this;
  }

  public static void injectArguments(MatchStandingsComposeFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    fragment.awayTeamId = requireString(args, "awayTeamId");
    fragment.competitionId = requireString(args, "competitionId");
    fragment.groupId = requireString(args, "groupId");
    fragment.homeTeamId = requireString(args, "homeTeamId");
    if (args.containsKey("seasonYear")) {
      fragment.setSeasonYear(args.getString("seasonYear"));
    }
    if (args.containsKey("phase")) {
      // The cast matches what phase() stored with putParcelable.
      fragment.setPhase((CompetitionPhaseModel) args.getParcelable("phase"));
    }
  }

  /**
   * Checks only that the key is present: an id passed as null is stored and read back as null
   * without throwing.
   */
  private static String requireString(Bundle args, String key) {
    if (!args.containsKey(key)) {
      throw new IllegalStateException("required argument " + key + " is not set");
    }
    return args.getString(key);
  }

  public MatchStandingsComposeFragment build() {
    MatchStandingsComposeFragment fragment = new MatchStandingsComposeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
