/*
 * Stores MatchStatisticsFragment's args as a Parcelable in a Bundle, attaches it in build and
 * reads it back in injectArguments.
 */
package com.bradara.android.core.ui.matchdetail.statistics;

import android.os.Bundle;

import com.bradara.feature.core.navigation.MatchStatisticsFragmentArgs;

/**
 * The FragmentArgs builder of MatchStatisticsFragment (in the processor's shape): its one required
 * argument, the Parcelable args.
 */
public final class MatchStatisticsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MatchStatisticsFragmentBuilder(MatchStatisticsFragmentArgs args) {
    mArguments.putParcelable("args", args);
  }

  public static void injectArguments(MatchStatisticsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // No marker key is written, so the presence of "args" is the whole check. An args passed as
    // null passes it and is injected as null.
    if (!args.containsKey("args")) {
      throw new IllegalStateException("required argument args is not set");
    }
    fragment.args = (MatchStatisticsFragmentArgs) args.getParcelable("args");
  }

  public MatchStatisticsFragment build() {
    MatchStatisticsFragment fragment = new MatchStatisticsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
