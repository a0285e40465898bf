/*
 * Turns one-argument callbacks on the overview fragment into Function1 objects. The constructor's
 * id chooses which method gets the value, and the value is cast to the type that method expects: a
 * HomeTab for tab selection, an Event for the three event handlers, and a String for opening an
 * article.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import com.bradara.calmetra.uclfantasy.framework.Event;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab;

import kotlin.jvm.functions.Function1;

public final class OverviewFragmentConsumer implements Function1 {
  public final int classId;
  public final OverviewFragment fragment;

  public OverviewFragmentConsumer(OverviewFragment overviewFragment, int i) {
    this.classId = i;
    this.fragment = overviewFragment;
  }

  @Override
  public final Object invoke(Object value) {
    // Id 0 goes to a helper on a separate kebab menu class rather than to OverviewFragment itself,
    // which still receives the held fragment. Any id above 3 falls through to article opening.
    switch (this.classId) {
      case 0:
        return OverviewFragment$bindKebabMenu$1$1$1$1.selectTab(this.fragment, (HomeTab) value);
      case 1:
        return OverviewFragment.onReactivateLeagueSuccess(this.fragment, (Event) value);
      case 2:
        return OverviewFragment.showReactivateLeagueSuccess(this.fragment, (Event) value);
      case 3:
        return OverviewFragment.onRefreshOverviewEvent(this.fragment, (Event) value);
      default:
        return OverviewFragment.openArticle(this.fragment, (String) value);
    }
  }
}
