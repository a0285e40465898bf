/*
 * Runs one of five no-argument actions on the stored target, picked by kind; target is cast to the
 * type each action needs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Auto-generated switching functor
public final class SwitchingFunction0 implements Function0 {
  public final int kind;
  public final Object target;
  public SwitchingFunction0(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object invoke() {
    // A target of the wrong type for its kind throws ClassCastException at invoke, not at
    // construction; kind 4 and any value outside 0 to 3 reach the setup-reminder default.
    switch (kind) {
      case 0: return BaseCardsViewHolder.triggerCardImpression((BaseCardsViewHolder) target);
      case 1: return CardsAdapter.invokeSetupReminderClick((CardsAdapter) target);
      case 2: return SeasonRecapBottomSheetKt.itemCount((List) target);
      case 3: return SeasonRecapCardViewHolder.dismissBottomSheet((DialogFragmentWrapper) target);
      default: return SeasonRecapCardViewHolder.triggerSetupReminder((SeasonRecapCardViewHolder) target);
    }
  }
}
