/*
 * Lets a DeadlineCardViewHolder hand out its two adapter factories as Function0 values. Id 0
 * builds the player adapter and any other id the team adapter, each call passing the held holder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import kotlin.jvm.functions.Function0;

public final class DeadlineCardSupplier implements Function0 {
  public final int classId;
  public final DeadlineCardViewHolder holder;

  public DeadlineCardSupplier(DeadlineCardViewHolder deadlineCardViewHolder, int i) {
    this.classId = i;
    this.holder = deadlineCardViewHolder;
  }

  @Override
  public final Object invoke() {
    switch (this.classId) {
      case 0:
        return DeadlineCardViewHolder.createPlayerAdapter(this.holder);
      default:
        return DeadlineCardViewHolder.createTeamAdapter(this.holder);
    }
  }
}
