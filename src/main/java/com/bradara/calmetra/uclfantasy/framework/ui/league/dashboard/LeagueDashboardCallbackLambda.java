/*
 * Adapts a one-argument Function1 click to LeagueDashboardKt handlers, each given the captured
 * callback plus the clicked value. That value is a LeagueMDStatsCardUiModel for variant 0, a
 * String for variants 1 and 4 and the default, and a MemberUiItem for variants 2 and 3.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem;

import kotlin.jvm.functions.Function1;

// Shared one-argument click lambda; variant selects which body runs.
public final class LeagueDashboardCallbackLambda implements Function1 {
   public final int variant;
   public final Function1 callback;

   public LeagueDashboardCallbackLambda(Function1 callback, int variant) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.variant) {
      case 0:
         return LeagueDashboardKt.onMdStatsViewAllClick(this.callback, (LeagueMDStatsCardUiModel)arg);
      case 1:
         // The String handlers take the argument first and the callback second, the reverse of the
         // model and member handlers, so keep this order when adding a case.
         return LeagueDashboardKt.onPlayerItemClick((String)arg, this.callback);
      case 2:
         return LeagueDashboardKt.onManagerMemberClick(this.callback, (MemberUiItem)arg);
      case 3:
         return LeagueDashboardKt.onStandingMemberClick(this.callback, (MemberUiItem)arg);
      case 4:
         return LeagueDashboardKt.onOverallTopManagerClick((String)arg, this.callback);
      default:
         return LeagueDashboardKt.onSponsorBannerClick((String)arg, this.callback);
      }
   }
}
