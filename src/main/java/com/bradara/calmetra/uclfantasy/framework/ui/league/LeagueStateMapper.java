/*
 * A one-argument function that maps a share-graphic state to an updated state. The update is
 * picked by an index fixed at construction. Indices 0 to 5 set or clear the general, download and
 * Instagram loading flags in pairs, and 6 to 9 apply the view model's hide helpers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league;

import kotlin.jvm.functions.Function1;

public final class LeagueStateMapper implements Function1 {

  public LeagueStateMapper(int index) {
    this.index = index;
  }

  @Override

  public final Object invoke(Object value) {
    int index = this.index;
    // The argument must be a share-graphic state: another type throws ClassCastException. A null
    // passes the cast and goes to the selected helper.
    LeagueShareGraphicContract.State state = ((LeagueShareGraphicContract.State)value);
    switch (index) {
      case 0:
        return LeagueShareGraphicViewModel$handleEvent$1.setLoadingState(state);
      case 1:
        return LeagueShareGraphicViewModel$handleEvent$1.clearLoadingState(state);
      case 2:
        return LeagueShareGraphicViewModel$handleEvent$2.setDownloadLoading(state);
      case 3:
        return LeagueShareGraphicViewModel$handleEvent$2.clearDownloadLoading(state);
      case 4:
        return LeagueShareGraphicViewModel$handleEvent$3.setInstagramLoading(state);
      case 5:
        return LeagueShareGraphicViewModel$handleEvent$3.clearInstagramLoading(state);
      case 6:
        return LeagueShareGraphicViewModel.hideInstagramLoadingState(state);
      case 7:
        return LeagueShareGraphicViewModel.hideInstagramLoading(state);
      case 8:
        return LeagueShareGraphicViewModel.hideDownloadLoadingState(state);
      // Index 9 lands here, and so does any value outside 0 to 8, including negatives.
      default:
        return LeagueShareGraphicViewModel.hideDownloadLoading(state);
    }
  }

  private final int index;
}
