/*
 * Routes one Function1 call to one of three static bodies, chosen by variant. Variants 0 and 1
 * treat receiver as the dashboard fragment and arg as an Event or a LeagueDashboardUiEvent. Any
 * other value treats receiver as the view model and arg as a LeagueDashboardUiState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda; variant selects which body runs.
public final class LeagueDashboardActionLambda implements Function1 {
   public final int variant;
   public final Object receiver;

   public LeagueDashboardActionLambda(Object receiver, int variant) {
      this.variant = variant;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.variant) {
      case 0:
         return LeagueDashboardComposableFragment.onLeagueSettingChanged((LeagueDashboardComposableFragment)this.receiver, (Event)arg);
      case 1:
         return LeagueDashboardComposableFragment.dispatchUiEvent((LeagueDashboardComposableFragment)this.receiver, (LeagueDashboardUiEvent)arg);
      default:
         return LeagueDashboardViewModel$updateDashboardNote$1.noteVisibleState((LeagueDashboardViewModel)this.receiver, (LeagueDashboardUiState)arg);
      }
   }
}
