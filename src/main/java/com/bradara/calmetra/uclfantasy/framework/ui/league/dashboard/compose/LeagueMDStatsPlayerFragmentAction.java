/*
 * Turns one of two fragment actions into a Kotlin Function0 that holds the fragment: id 0 runs the
 * fantasy popup lambda, and any other id runs the back-press lambda.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose;

import kotlin.jvm.functions.Function0;

// Runs the fragment lambda selected by id.
public final class LeagueMDStatsPlayerFragmentAction implements Function0 {
  public LeagueMDStatsPlayerFragmentAction(LeagueMDStatsPlayerFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  public final int id;
  /**
   * Held as a strong reference for the life of this object, so keeping the action also keeps the
   * fragment reachable.
   */
  public final LeagueMDStatsPlayerFragment fragment;

  @Override
  public final Object invoke() {
    switch (id) {
      case 0: return LeagueMDStatsPlayerFragment.showFantasyPopup$lambda$3(fragment);
      default: return LeagueMDStatsPlayerFragment.handleBackPress$lambda$4(fragment);
    }
  }
}
