/*
 * Routes clicks from four kinds of holders through one listener whose field is typed as
 * BaseViewHolder. The id both picks the handler and fixes which subclass the stored holder is cast
 * to, so the two must agree or the click throws ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder;

public final class ViewHolderClickListener implements View.OnClickListener {
  public final int classId;
  public final BaseViewHolder holder;

  public ViewHolderClickListener(BaseViewHolder baseViewHolder, int i) {
    this.classId = i;
    this.holder = baseViewHolder;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      case 0:
        // Id 0 goes to a helper tied to the player-of-the-match view-more adapter rather than to
        // POTMCardViewHolder itself, though it still receives that holder.
        POTMCardViewHolder$viewMoreAdapter$2$2.handleClick((POTMCardViewHolder) this.holder, view);
        break;
      case 1:
        CreateOrJoinLeagueItemViewHolder.handleCreateOrJoinClick((CreateOrJoinLeagueItemViewHolder) this.holder, view);
        break;
      case 2:
        MDScoreGraphViewHolder.handlePointsClick((MDScoreGraphViewHolder) this.holder, view);
        break;
      default:
        MatchStatusCardViewHolder.handlePointsClick((MatchStatusCardViewHolder) this.holder, view);
        break;
    }
  }
}
