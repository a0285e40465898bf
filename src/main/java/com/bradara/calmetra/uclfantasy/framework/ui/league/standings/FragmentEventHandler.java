/*
 * Adapts fragment callbacks to a one-argument function: invoke casts its argument and passes it,
 * with the captured fragment, to onStandingUiEvent$lambda$12 or onLeagueSettingChanged$lambda$0,
 * and returns that helper's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

// caseIndex selects which fragment callback this instance forwards to
public final class FragmentEventHandler implements Function1 {
   public final int caseIndex;
   public final LeagueStandingComposableFragment fragment;

   public FragmentEventHandler(LeagueStandingComposableFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      switch(this.caseIndex) {
      case 0:
         // The argument must be a StandingUiEvent or null here, and an Event or null in the
         // default branch; any other type throws ClassCastException when invoke runs.
         result = LeagueStandingComposableFragment.onStandingUiEvent$lambda$12(this.fragment, (StandingUiEvent)argument);
         break;
      default:
         result = LeagueStandingComposableFragment.onLeagueSettingChanged$lambda$0(this.fragment, (Event)argument);
      }

      return result;
   }
}
