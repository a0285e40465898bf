/*
 * Writes MatchLineUpFragment's arguments into one Bundle and reads them back into the fragment.
 * The constructor stores the required args and the marker that injectArguments checks, and
 * lineupStatus and screenTitle add optional keys. injectArguments needs a fragment whose Bundle
 * came from this builder or holds the same keys.
 */
package com.bradara.android.core.ui.matchdetail.lineup;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgBundler;
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs;
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel;

/**
 * The FragmentArgs builder of MatchLineUpFragment: the required lineup args (through
 * ParcelizeArgBundler, with the custom bundler's marker), the optional lineup status and screen
 * title (the opener also writes these two keys into the built fragment's arguments).
 */
public final class MatchLineUpFragmentBuilder {
  private static final String CUSTOM_BUNDLER_MARKER = "com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.";

  private final Bundle mArguments = new Bundle();

  public MatchLineUpFragmentBuilder(MatchLineUpFragmentArgs args) {
    // injectArguments checks this marker rather than the bundler's own keys, so it must be written
    // together with args.
    mArguments.putBoolean(CUSTOM_BUNDLER_MARKER + "args", true);
    new ParcelizeArgBundler().put("args", args, mArguments);
  }

  public MatchLineUpFragmentBuilder lineupStatus(LineupStatusModel lineupStatus) {
    mArguments.putSerializable("lineupStatus", lineupStatus);
    return this;
  }

  public MatchLineUpFragmentBuilder screenTitle(String screenTitle) {
    mArguments.putString("screenTitle", screenTitle);
    return this;
  }

  public static void injectArguments(MatchLineUpFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment with no arguments fails at once instead of running with args unset.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.getBoolean(CUSTOM_BUNDLER_MARKER + "args")) {
      throw new IllegalStateException("required argument args is not set");
    }
    fragment.args = new ParcelizeArgBundler().<MatchLineUpFragmentArgs>get("args", args);
    // containsKey keeps an unset option from calling the setter. A key that was put with a null
    // value still calls the setter with null.
    if (args.containsKey("lineupStatus")) {
      fragment.setLineupStatus((LineupStatusModel) args.getSerializable("lineupStatus"));
    }
    if (args.containsKey("screenTitle")) {
      fragment.setScreenTitle(args.getString("screenTitle"));
    }
  }

  public MatchLineUpFragment build() {
    MatchLineUpFragment fragment = new MatchLineUpFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
