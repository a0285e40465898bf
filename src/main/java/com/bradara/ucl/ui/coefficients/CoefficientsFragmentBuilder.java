/*
 * Writes the coefficients screen's optional start tab and selection index into a Bundle and reads
 * them back into the fragment. Callers chain the setters and then call build. The fragment calls
 * injectArguments, which copies only the keys that are present, so any field whose setter was
 * skipped keeps the fragment's own default.
 */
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

  /** Reads the arguments that are set into the fragment; an absent key leaves its field as it is. */
  public static void injectArguments(CoefficientsFragment target) {
    Bundle args = target.getArguments();
    // The keys are optional but the Bundle is not: a fragment created with new and no arguments
    // throws here.
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment"
            + " with the corresponding FragmentArgs Builder? ");
    if (args.containsKey("initiallySelectedTab")) {
      target.setCoefficientsTab((CoefficientsTab) args.getSerializable("initiallySelectedTab"));
    }
    // hasBottomNavigation is read when present, but no setter in this builder writes it; when it
    // is absent, isTopLevel keeps the fragment's own value.
    if (args.containsKey("hasBottomNavigation")) {
      target.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    // Same rule as the tab: an index is copied only if initialCoefficientsSelectionTypeIndex was
    // called, so 0 here means a caller set 0, not an absent value.
    if (args.containsKey("initialCoefficientsSelectionTypeIndex")) {
      target.tabIndex = args.getInt("initialCoefficientsSelectionTypeIndex");
    }
  }

  public CoefficientsFragment build() {
    CoefficientsFragment fragment = new CoefficientsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
