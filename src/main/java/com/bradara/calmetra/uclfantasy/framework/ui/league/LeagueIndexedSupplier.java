/*
 * A no-argument function that returns one of six static values from the share-graphic view model.
 * The value is picked by an index fixed at construction, so one class can serve as several
 * suppliers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league;

import kotlin.jvm.functions.Function0;

public final class LeagueIndexedSupplier implements Function0 {

  public LeagueIndexedSupplier(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        return LeagueShareGraphicViewModel.getInstagramErrorMessage();
      case 1:
        return LeagueShareGraphicViewModel.getGallerySaveErrorText();
      case 2:
        return LeagueShareGraphicViewModel.getInstagramErrorText();
      case 3:
        return LeagueShareGraphicViewModel.getSavedToPhotosMessage();
      case 4:
        return LeagueShareGraphicViewModel.getSavedToPhotosText();
      // Index 5 lands here, as does any value outside 0 to 4, including negatives.
      default:
        return LeagueShareGraphicViewModel.getShareAppTitle();
    }
  }

  private final int index;
}
