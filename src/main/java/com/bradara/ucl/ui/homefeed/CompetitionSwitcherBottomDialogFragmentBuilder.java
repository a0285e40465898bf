package com.bradara.ucl.ui.homefeed;

import android.os.Bundle;

/**
 * Builds fragment arguments for {@link CompetitionSwitcherBottomDialogFragment}
 */
public final class CompetitionSwitcherBottomDialogFragmentBuilder {

  /**
   * Arguments collect in this one bundle, which is created once and never reassigned.
   */
  public final Bundle args = new Bundle();
}
