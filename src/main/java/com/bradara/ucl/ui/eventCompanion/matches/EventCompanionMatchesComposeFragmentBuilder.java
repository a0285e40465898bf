/*
 * Builds an EventCompanionMatchesComposeFragment whose arguments Bundle carries the competition
 * id, and injectArguments reads that Bundle back into the fragment's fields.
 */
package com.bradara.ucl.ui.eventCompanion.matches;

import android.os.BaseBundle;
import android.os.Bundle;

public final class EventCompanionMatchesComposeFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public EventCompanionMatchesComposeFragmentBuilder(String competitionId) {
    this.mArguments.putString("eventCompanionCompetitionId", competitionId);
  }

  public EventCompanionMatchesComposeFragment build() {
    EventCompanionMatchesComposeFragment fragment = new EventCompanionMatchesComposeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(EventCompanionMatchesComposeFragment mFragment) {
    BaseBundle args = mFragment.getArguments();
    // A fragment created without this builder has no arguments and fails here, before any field is
    // set.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional: isTopLevel keeps its prior value unless the bundle holds hasBottomNavigation, a
    // key this builder never writes.
    if (args.containsKey("hasBottomNavigation")) {
      mFragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("eventCompanionCompetitionId")) {
      throw new IllegalStateException("required argument eventCompanionCompetitionId is not set");
    }
    mFragment.competitionId = args.getString("eventCompanionCompetitionId");
  }
}
