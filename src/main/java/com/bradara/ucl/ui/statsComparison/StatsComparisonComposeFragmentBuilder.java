/*
 * Stores and reads the launch arguments of StatsComparisonComposeFragment. The constructor puts
 * the required firstArgs parcelable into mArguments. injectArguments throws when the Bundle or
 * firstArgs is missing. It copies hasBottomNavigation, secondArgs and shouldOpenInitialSelection
 * only when present, leaving the fields unchanged otherwise.
 */
package com.bradara.ucl.ui.statsComparison;

import android.os.Bundle;

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs;

public final class StatsComparisonComposeFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public StatsComparisonComposeFragmentBuilder(StatsComparisonArgs firstArgs) {
    mArguments.putParcelable("firstArgs", firstArgs);
  }

  public static final void injectArguments(StatsComparisonComposeFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    // Checked after hasBottomNavigation, so isTopLevel may already be written when this throws.
    if (!args.containsKey("firstArgs")) {
      throw new IllegalStateException("required argument firstArgs is not set");
    }
    fragment.firstArgs = (StatsComparisonArgs) args.getParcelable("firstArgs");
    if (args.containsKey("secondArgs")) {
      fragment.secondArgs = (StatsComparisonArgs) args.getParcelable("secondArgs");
    }
    if (args.containsKey("shouldOpenInitialSelection")) {
      // The "shouldOpenInitialSelection" key fills includeCompetitionName. The constructor writes
      // only firstArgs, so this key must be added to mArguments directly.
      fragment.includeCompetitionName = args.getBoolean("shouldOpenInitialSelection");
    }
  }
}
