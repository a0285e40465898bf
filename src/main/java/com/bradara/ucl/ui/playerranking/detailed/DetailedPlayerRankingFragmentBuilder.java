/*
 * Packs a CustomPlayerRankingType into a Bundle and builds a DetailedPlayerRankingFragment that
 * carries that Bundle. bindArguments later unpacks the Bundle back onto the fragment's fields.
 */
package com.bradara.ucl.ui.playerranking.detailed;

import android.os.Bundle;

import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType;

/** Builder for {@link DetailedPlayerRankingFragment}. */
public final class DetailedPlayerRankingFragmentBuilder {
  public final Bundle arguments = new Bundle();

  public DetailedPlayerRankingFragmentBuilder(
      CustomPlayerRankingType playerRankingType) {
    // The key must match the one bindArguments checks, or binding throws for a missing required
    // argument.
    this.arguments.putParcelable("playerRankingType", playerRankingType);
  }

  public DetailedPlayerRankingFragment build() {
    DetailedPlayerRankingFragment fragment = new DetailedPlayerRankingFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Arguments must be set first. hasBottomNavigation is optional: when it is absent, isTopLevel
   * keeps its current value, as it does for a Bundle filled only by this builder's constructor.
   */
  public static final void bindArguments(DetailedPlayerRankingFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("playerRankingType")) {
      throw new IllegalStateException("required argument playerRankingType is not set");
    }
    fragment.playerRankingType = (CustomPlayerRankingType) args.getParcelable("playerRankingType");
  }
}
