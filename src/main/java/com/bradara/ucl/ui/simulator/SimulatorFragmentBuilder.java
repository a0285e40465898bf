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
}
