/*
 * Adapts a no-argument Function0 click to LeagueDashboardKt handlers that take the tracker, a
 * Bundle and a result callback. Variant 0 selects the invite text link handler and every other
 * value the league settings handler. The three captured values are passed through unchanged, in
 * the order each handler expects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import android.os.Bundle;

import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared tracked click lambda; variant selects which body runs.
public final class LeagueDashboardBundleLambda implements Function0 {
   public final int variant;
   public final Track track;
   public final Bundle bundle;
   public final Function1 callback;

   public LeagueDashboardBundleLambda(Track track, Bundle bundle, Function1 callback, int variant) {
      this.variant = variant;
      this.track = track;
      this.bundle = bundle;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return LeagueDashboardKt.onInviteTextLinkClick(this.track, this.bundle, this.callback);
      default:
         return LeagueDashboardKt.onLeagueSettingsClick(this.track, this.bundle, this.callback);
      }
   }
}
