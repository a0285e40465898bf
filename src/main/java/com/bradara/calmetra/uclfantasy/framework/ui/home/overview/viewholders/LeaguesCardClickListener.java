/*
 * Routes the three call-to-action clicks of a leagues card to its holder: id 0 views leagues, id 1
 * creates or joins, and every other id joins a league. Each handler receives the holder and the
 * clicked view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

public final class LeaguesCardClickListener implements View.OnClickListener {
  public final int classId;
  public final LeaguesCardViewHolder holder;

  public LeaguesCardClickListener(LeaguesCardViewHolder leaguesCardViewHolder, int i) {
    this.classId = i;
    this.holder = leaguesCardViewHolder;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      case 0:
        LeaguesCardViewHolder.handleViewLeaguesCtaClick(this.holder, view);
        break;
      case 1:
        LeaguesCardViewHolder.handleCreateOrJoinCtaClick(this.holder, view);
        break;
      default:
        LeaguesCardViewHolder.handleJoinLeagueCtaClick(this.holder, view);
        break;
    }
  }
}
