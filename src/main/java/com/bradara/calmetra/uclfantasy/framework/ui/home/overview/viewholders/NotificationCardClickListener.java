/*
 * Routes clicks on a notification card to its holder. Id 0 means the close button and any other id
 * the enable action, and the clicked view is forwarded unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

public final class NotificationCardClickListener implements View.OnClickListener {
  public final int classId;
  public final NotificationCardViewHolder holder;

  public NotificationCardClickListener(NotificationCardViewHolder notificationCardViewHolder, int i) {
    this.classId = i;
    this.holder = notificationCardViewHolder;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      case 0:
        NotificationCardViewHolder.handleCloseClick(this.holder, view);
        break;
      default:
        NotificationCardViewHolder.handleEnableClick(this.holder, view);
        break;
    }
  }
}
