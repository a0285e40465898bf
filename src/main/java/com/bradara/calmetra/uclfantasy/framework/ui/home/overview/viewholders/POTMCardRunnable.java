/*
 * Wraps three player-of-the-match holder actions as Runnable. The id picks creation, state binding
 * or the scroll update; the last also covers any unexpected id.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

public final class POTMCardRunnable implements Runnable {
  public final int classId;
  public final POTMCardViewHolder holder;

  public POTMCardRunnable(POTMCardViewHolder potmCardViewHolder, int i) {
    this.classId = i;
    this.holder = potmCardViewHolder;
  }

  @Override
  public final void run() {
    switch (this.classId) {
      case 0:
        POTMCardViewHolder.runOnCreate(this.holder);
        break;
      case 1:
        POTMCardViewHolder.runBindState(this.holder);
        break;
      default:
        POTMCardViewHolder.runScrollUpdate(this.holder);
        break;
    }
  }
}
