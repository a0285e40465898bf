package com.bradara.android.core.ui.club;

import android.os.Bundle;

/**
 * Packs the club detail arguments into args and copies them back onto the fragment. competitionId
 * and teamId are required; startTab is optional.
 */
public final class ClubDetailFragmentBuilder {
  public final Bundle args = new Bundle();

  public ClubDetailFragmentBuilder(String competitionId, String teamId) {
    args.putString("competitionId", competitionId);
    args.putString("teamId", teamId);
  }

  /**
   * Throws IllegalStateException if there is no arguments Bundle or a required key is missing.
   * When startTab is absent, the field keeps its current value.
   */
  public static final void injectArguments(ClubDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    fragment.competitionId = args.getString("competitionId");
    if (!args.containsKey("teamId")) {
      throw new IllegalStateException("required argument teamId is not set");
    }
    fragment.teamId = args.getString("teamId");
    if (args.containsKey("startTab")) {
      fragment.startTab = args.getParcelable("startTab");
    }
  }
}
