/*
 * Builds a HistorySeasonHubFragment whose arguments hold the season list, competition id, season
 * start and season year, all of which the constructor requires.
 */
package com.bradara.ucl.ui.history;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgsBundler;

import java.util.ArrayList;

public final class HistorySeasonHubFragmentBuilder {
  public final Bundle args = new Bundle();
  
  public HistorySeasonHubFragmentBuilder(ArrayList allSeasons, String competitionId, Integer seasonStart, int seasonYear) {
    this.args.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.allSeasons", true);
    new ParcelizeArgsBundler().put("allSeasons", allSeasons, this.args);
    this.args.putString("competitionId", competitionId);
    // seasonStart is unboxed here, so a null value throws NullPointerException before any fragment
    // is built.
    this.args.putInt("seasonStart", seasonStart.intValue());
    this.args.putInt("seasonYear", seasonYear);
  }

  public HistorySeasonHubFragment build() {
    HistorySeasonHubFragment fragment = new HistorySeasonHubFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
