/*
 * A no-argument function that builds one of five effects from a fixed share-graphic view model.
 * The effect is chosen by an index set at construction: 0 and 1 give the two Instagram effects, 2
 * and 3 the gallery-success effects, and the rest the gallery error.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league;

import kotlin.jvm.functions.Function0;

public final class LeagueModelSupplier implements Function0 {

  public LeagueModelSupplier(LeagueShareGraphicViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        return LeagueShareGraphicViewModel.createInstagramWarningEffect(viewModel);
      case 1:
        return LeagueShareGraphicViewModel.createInstagramErrorEffect(viewModel);
      case 2:
        return LeagueShareGraphicViewModel.createGallerySaveSuccessEffect(viewModel);
      case 3:
        return LeagueShareGraphicViewModel.createGallerySaveSuccessEffectForTitle(viewModel);
      // Index 4 and any index outside 0 to 3 produce the gallery error effect.
      default:
        return LeagueShareGraphicViewModel.createGalleryErrorEffect(viewModel);
    }
  }

  private final int index;

  private final LeagueShareGraphicViewModel viewModel;
}
