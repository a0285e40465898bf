/*
 * Packs several zero-argument callbacks into one Function0 class. The constructor stores a case
 * number and two untyped arguments, and invoke casts those arguments and calls the helper that the
 * case selects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui;

import android.widget.ImageView;

import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutNoInternetBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.ManagerOfTheDayUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundFunction0 implements Function0 {
  /**
   * Picks the branch in invoke. 0 and 1 have their own cases, and any other value, negatives
   * included, takes the default.
   */
  public final int switchId;
  public final Object firstArgument;
  public final Object secondArgument;

  @Override
  public final Object invoke() {
    switch(switchId) {
      // Arguments are cast only here, so a wrong type fails with ClassCastException when invoke
      // runs, not at construction.
      case 0: return FantasyFragment$handleNetworkChanges$1$1$1.hideAfterTransition((FantasyFragment)firstArgument, (UclfantasyLayoutNoInternetBinding)secondArgument);
      case 1: return SponsorExtsKt.loadPitchSponsorImage((ImageView)firstArgument, (Sponsor)secondArgument);
      default: return StandingPageNoteFragmentKt.invokeManagerClick((ManagerOfTheDayUiModel)firstArgument, (Function1)secondArgument);
    }
  }

  public BoundFunction0(int identifier, Object param1, Object param2) {
    super();
    this.switchId = identifier;
    this.firstArgument = param1;
    this.secondArgument = param2;
  }
}
