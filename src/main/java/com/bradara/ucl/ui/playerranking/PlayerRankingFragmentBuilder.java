/*
 * Builds a PlayerRankingFragment whose Bundle holds an optional opening tab and competition code,
 * and copies that Bundle back into the fragment through its setters. The chained setters fill one
 * shared Bundle and build() attaches it. bindArguments needs the arguments to be set already, and
 * it reads each key only when the Bundle has it.
 */
package com.bradara.ucl.ui.playerranking;

import android.os.Bundle;

/**
 * Both arguments are optional; FragmentArgs reads them back under the same keys.
 */
public final class PlayerRankingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PlayerRankingFragmentBuilder tabToOpenFromLink(int tabToOpenFromLink) {
    mArguments.putInt("tabToOpenFromLink", tabToOpenFromLink);
    return this;
  }

  public PlayerRankingFragmentBuilder competitionCode(String competitionCode) {
    mArguments.putString("competitionCode", competitionCode);
    return this;
  }

  /**
   * Sets the fragment's arguments from its bundle; a missing key keeps the field's default.
   */
  public static final void bindArguments(PlayerRankingFragment fragment) {
    Bundle arguments = fragment.getArguments();
    if (arguments == null) {
      // A fragment created without build() or setArguments has no Bundle at all, so this is an
      // error and no defaults are used.
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (arguments.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
    }
    if (arguments.containsKey("competitionCode")) {
      fragment.setCompetitionCode(arguments.getString("competitionCode"));
    }
    if (arguments.containsKey("tabToOpenFromLink")) {
      // getInt runs only after containsKey, so its zero default never replaces the fragment's tab
      // when the key is absent.
      fragment.setTabToOpenFromLink(arguments.getInt("tabToOpenFromLink"));
    }
  }

  public PlayerRankingFragment build() {
    PlayerRankingFragment fragment = new PlayerRankingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
