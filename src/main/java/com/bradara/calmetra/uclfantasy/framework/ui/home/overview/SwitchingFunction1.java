/*
 * Applies one of three single-argument actions to the stored target, picked by kind; p1 is cast to
 * Integer, String or Boolean to match.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding;

import kotlin.jvm.functions.Function1;

// Auto-generated switching functor
public final class SwitchingFunction1 implements Function1 {
  public final int kind;
  public final Object target;
  public SwitchingFunction1(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object invoke(Object p1) {
    // Kinds 0 and 1 need a CardsAdapter target; 2 and any other value treat target as the overview
    // binding and p1 as the loading flag.
    switch (kind) {
      case 0: return CardsAdapter.invokeSeasonRecapCardClose((CardsAdapter) target, (Integer) p1);
      case 1: return CardsAdapter.invokeSomethingWrongClick((CardsAdapter) target, (String) p1);
      default: return OverviewFragment.setLoadingState((UclfantasyFragmentHomeOverviewBinding) target, (Boolean) p1);
    }
  }
}
