/*
 * Adapts the Compose content callback, which receives a Composer and an int of change flags, to
 * composeStandingContent$lambda$1 with the captured fragment and state, and returns that helper's
 * result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class LeagueStandingContentLambda implements Function2 {
   public final LeagueStandingComposableFragment fragment;
   public final State state;

   public LeagueStandingContentLambda(LeagueStandingComposableFragment fragment, MutableState state) {
      this.fragment = fragment;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Unboxing throws NullPointerException on null, and the cast throws ClassCastException if
      // the second argument is not an Integer.
      int changed = (Integer)changedArg;
      return LeagueStandingComposableFragment.composeStandingContent$lambda$1(this.fragment, this.state, composer, changed);
   }
}
