package com.bradara.ucl.ui.inthezone;

import android.os.Bundle;

/**
 * InTheZoneFragment's arguments are all optional ("competitionCode", "hasBottomNavigation"); the
 * opener sets none of them.
 */
public final class InTheZoneFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public InTheZoneFragment build() {
    InTheZoneFragment fragment = new InTheZoneFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
