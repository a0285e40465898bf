/*
 * Packages a click callback and the player stats item it belongs to into a no-argument Kotlin
 * function. A list row or card can then run it without arguments. The id chooses between the stats
 * screen's lambda (0) and the player card's lambda (any other id), and both receive the same
 * callback and item.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose;

import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsPlayerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.PlayerLeagueStatsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs the item click lambda selected by id with the captured callback and item.
public final class LeagueMDStatsItemAction implements Function0 {
  public LeagueMDStatsItemAction(Function1 callback, PlayerLeagueStatsItem item, int id) {
    this.id = id;
    this.callback = callback;
    this.item = item;
  }

  public final int id;
  public final Function1 callback;
  /**
   * Both the callback and the item are fixed at construction, so every invoke acts on the same
   * item.
   */
  public final PlayerLeagueStatsItem item;

  @Override
  public final Object invoke() {
    switch (id) {
      case 0: return LeagueMDStatsFragmentKt.LeagueMDStatsScreen$lambda$4$lambda$3$lambda$2$lambda$1(callback, item);
      // Every id other than 0, including negative values, takes this player-card path.
      default: return LeagueMDStatsPlayerCardKt.LeagueMDStatsPlayerCard$lambda$3$lambda$2(callback, item);
    }
  }
}
