/*
 * Routes a view click to one of three handlers chosen by a case index fixed at construction. The
 * three Object fields and the callback hold that handler's arguments, and onClick casts them back
 * to the types the chosen handler takes, passing the clicked view last.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.SponsorCardViewHolderKt;
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
  /**
   * Case 0 selects the tab handler and 1 selects the sponsor handler. Any other value, including a
   * negative one, selects the toggler handler.
   */
  public final int id;

  public final Object first;

  public final Object second;

  public final Object third;

  public final Function1 callback;

  /**
   * Fixes the case to 0, so these typed arguments match the casts onClick makes for the tab
   * handler.
   */
  public ClickDispatcher(TabLayout.Tab first, TabLayout second, List third, Function1 callback) {
    id = 0;
    this.first = first;
    this.second = second;
    this.third = third;
    this.callback = callback;
  }

  /**
   * Callback comes before third here. Types are not checked until a click, so objects that don't
   * fit caseIndex fail with a ClassCastException inside onClick.
   */
  public ClickDispatcher(Object first, Object second, Function1 callback, Object third, int caseIndex) {
    super();
    id = caseIndex;this.first = first;
    this.second = second;
    this.callback = callback;
    this.third = third;
  }

  @Override()
  public final void onClick(View v) {
    switch(id) {
      case 0:
        ExtsKt.onTabClick((TabLayout.Tab) first, (TabLayout) second, (List) third, callback, v);
        return;
      case 1:
        SponsorCardViewHolderKt.onSponsorClick((Track) first, (Bundle) second, callback, (Sponsor) third, v);
        return;
      default:
        FragmentAwarePitchFilterPopupHelper.onTogglerClick((FragmentAwarePitchFilterPopupHelper) first, (TogglerValue) second, callback, (EventName) third, v);
        return;
    }
  }
}
