/*
 * Exposes two three-argument OverviewFragment callbacks through Function3. Id 0 handles a match
 * click given an Integer, a Match and a Score. Any other id reports a card impression given a
 * CardTrackConstant, a String and an Integer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant;
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match;
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score;

import kotlin.jvm.functions.Function3;

public final class OverviewFragmentTripleLambda implements Function3 {
  public final int classId;
  public final OverviewFragment fragment;

  public OverviewFragmentTripleLambda(OverviewFragment overviewFragment, int i) {
    this.classId = i;
    this.fragment = overviewFragment;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third) {
    switch (this.classId) {
      case 0:
        return OverviewFragment.runUclMatchClick(this.fragment, (Integer) first, (Match) second, (Score) third);
      default:
        // Argument order differs between the branches: here the tracking constant comes first,
        // while a match click takes the Integer first. Mixing them up fails with
        // ClassCastException.
        CardTrackConstant cardTrackConstant = (CardTrackConstant) first;
        return OverviewFragment.onCardImpression(this.fragment, cardTrackConstant, (String) second, (Integer) third);
    }
  }
}
