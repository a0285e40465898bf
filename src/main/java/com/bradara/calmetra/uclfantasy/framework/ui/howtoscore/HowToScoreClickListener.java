/*
 * Routes a click to one of two actions on the how-to-score fragment, chosen by a selector fixed at
 * construction: 0 opens the read-rules handler, and every other value dismisses.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.howtoscore;

import android.view.View;

public final class HowToScoreClickListener implements android.view.View.OnClickListener {

  public HowToScoreClickListener(HowToScoreDialogFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(android.view.View view) {
    // Any selector other than 0, including negative values, takes the dismiss branch.
    switch (selector) {
      case 0:
        HowToScoreDialogFragment$addBottomNotes$bottomNoteAdapter$2.onReadRulesClick((HowToScoreDialogFragment)fragment, view);
        break;
      default:
        HowToScoreDialogFragment.dismissOnClick((HowToScoreDialogFragment)fragment, view);
        break;
    }
  }

  private final int selector;

  private final HowToScoreDialogFragment fragment;
}
