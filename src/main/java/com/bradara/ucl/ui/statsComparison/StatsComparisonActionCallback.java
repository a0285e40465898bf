/*
 * Kotlin no-argument callback that sends StatsComparisonComposeFragment back through its navigator
 * when invoked. The fragment and case index are fixed at construction.
 */
package com.bradara.ucl.ui.statsComparison;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatsComparisonActionCallback implements Function0 {
  public final int caseIndex;

  public final StatsComparisonComposeFragment fragment;

  public StatsComparisonActionCallback(StatsComparisonComposeFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Both cases trigger the same navigator call.
    switch (caseIndex) {
      case 0: {
        fragment.getNavigator().navigateBack();
        return Unit.INSTANCE;}
      // Any caseIndex other than 0, negative values included, lands here. Returning Unit.INSTANCE
      // satisfies Function0's Object result.
      default: {
        fragment.getNavigator().navigateBack();
        return Unit.INSTANCE;}
    }
  }
}
