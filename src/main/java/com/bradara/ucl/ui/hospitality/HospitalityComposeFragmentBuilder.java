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

  /**
   * Throws IllegalStateException when competitionId was not set; accessCode may be absent and goes
   * to the fragment's hospitalityId.
   */
  public static final void bindArguments(HospitalityComposeFragment fragment) {
    Bundle arguments = fragment.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!arguments.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    fragment.setCompetitionId(arguments.getString("competitionId"));
    if (arguments.containsKey("accessCode")) {
      fragment.setHospitalityId(arguments.getString("accessCode"));
    }
  }

  public HospitalityComposeFragment build() {
    HospitalityComposeFragment fragment = new HospitalityComposeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
