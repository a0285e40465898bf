/*
 * Makes one View.OnClickListener class serve as three click handlers, chosen by the id given to
 * the constructor, and forwards the clicked view along with the held target.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import android.view.View;

public final class OverviewClickListener2 implements View.OnClickListener {
  public final int classId;
  /**
   * Typed as Object because its real class depends on the id: SeasonRecapCardViewHolder for 0 and
   * 1, OverviewFragment for any other value.
   */
  public final Object target;

  public OverviewClickListener2(Object target, int i) {
    this.classId = i;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      case 0:
        SeasonRecapCardViewHolder.handleHelpClick((SeasonRecapCardViewHolder) this.target, view);
        break;
      case 1:
        SeasonRecapCardViewHolder.handleCloseClick((SeasonRecapCardViewHolder) this.target, view);
        break;
      default:
        OverviewFragment.handleBackToCalmeTraClick((OverviewFragment) this.target, view);
        break;
    }
  }
}
