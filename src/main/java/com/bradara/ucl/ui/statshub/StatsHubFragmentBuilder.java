package com.bradara.ucl.ui.statshub;

import android.os.Bundle;

public final class StatsHubFragmentBuilder {
  public final Bundle bundle = new Bundle();
  /**
   * season is always stored as "current"; only competitionId comes from the caller.
   */
  public StatsHubFragmentBuilder(java.lang.String competitionId) {
    bundle.putString("competitionId", competitionId);
    bundle.putString("season", "current");
  }
}
