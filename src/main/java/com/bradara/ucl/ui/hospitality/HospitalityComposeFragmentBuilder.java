package com.bradara.ucl.ui.hospitality;

import android.os.Bundle;

/**
 * competitionId is required, accessCode optional; FragmentArgs reads them back under the same keys.
 */
public final class HospitalityComposeFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HospitalityComposeFragmentBuilder(String competitionId) {
    mArguments.putString("competitionId", competitionId);
  }

  public HospitalityComposeFragmentBuilder accessCode(String accessCode) {
    mArguments.putString("accessCode", accessCode);
    return this;
  }

  public HospitalityComposeFragment build() {
    HospitalityComposeFragment fragment = new HospitalityComposeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
