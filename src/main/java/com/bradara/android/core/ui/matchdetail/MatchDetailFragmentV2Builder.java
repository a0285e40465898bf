package com.bradara.android.core.ui.matchdetail;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgBundler;
import com.bradara.feature.core.navigation.MatchDetailOpenerData;
import com.bradara.feature.core.navigation.TabUiModel;

/**
 * The FragmentArgs builder of MatchDetailFragmentV2: the required opener data ("args", through
 * ParcelizeArgBundler, with the custom bundler's marker that the fragment checks), the optional
 * start tab (with its marker) and the bottom navigation flag. The screen's view model reads "args"
 * and "startTab" from its saved state.
 */
public final class MatchDetailFragmentV2Builder {
  private static final String CUSTOM_BUNDLER_MARKER = "com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.";

  private final Bundle mArguments = new Bundle();

  public MatchDetailFragmentV2Builder(MatchDetailOpenerData args) {
    mArguments.putBoolean(CUSTOM_BUNDLER_MARKER + "args", true);
    new ParcelizeArgBundler().put("args", args, mArguments);
  }

  public MatchDetailFragmentV2Builder startTab(TabUiModel.Tab startTab) {
    mArguments.putBoolean(CUSTOM_BUNDLER_MARKER + "startTab", true);
    mArguments.putSerializable("startTab", startTab);
    return this;
  }

  public MatchDetailFragmentV2Builder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  public MatchDetailFragmentV2 build() {
    MatchDetailFragmentV2 fragment = new MatchDetailFragmentV2();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
