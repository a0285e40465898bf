package com.bradara.ucl.ui.simulator;

import android.os.Bundle;

/**
 * Arguments of SimulatorFragment: the required competitionId, stored under "competitionId".
 */
public final class SimulatorFragmentBuilder {
  public final Bundle bundle = new Bundle();

  public SimulatorFragmentBuilder(String competitionId) {
    bundle.putString("competitionId", competitionId);
  }

  /**
   * Reads the arguments into the fragment; throws IllegalStateException when competitionId was not set.
   * "hasBottomNavigation", when present, sets isTopLevel.
   */
  public static void injectArguments(SimulatorFragment fragment) {
    Bundle arguments = fragment.getArguments();
    if (arguments == null || !arguments.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    fragment.competitionId = arguments.getString("competitionId");
    if (arguments.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
    }
  }
}
