package com.bradara.ucl.ui.coefficients;

import android.os.Bundle;

import com.bradara.feature.coefficients.components.model.CoefficientsTab;

/**
 * Both arguments are optional; FragmentArgs reads them back under the same keys.
 */
public final class CoefficientsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CoefficientsFragmentBuilder initiallySelectedTab(CoefficientsTab initiallySelectedTab) {
    mArguments.putSerializable("initiallySelectedTab", initiallySelectedTab);
    return this;
  }

  public CoefficientsFragmentBuilder initialCoefficientsSelectionTypeIndex(int initialCoefficientsSelectionTypeIndex) {
    mArguments.putInt("initialCoefficientsSelectionTypeIndex", initialCoefficientsSelectionTypeIndex);
    return this;
  }

  public CoefficientsFragment build() {
    CoefficientsFragment fragment = new CoefficientsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
