/*
 * Passes the competition id to the user tickets debug screen. The competitionId setter writes it,
 * build attaches the Bundle, and the fragment's injectArguments reads it back along with an
 * optional hasBottomNavigation flag.
 */
package com.bradara.ucl.ui.debug;

import android.os.Bundle;

/**
 * The user tickets debug screen's arguments: the competition whose tickets it lists.
 */
public final class UserTicketsDebugComposeFragmentBuilder {
  /**
   * Public, so a caller can put extra keys, such as hasBottomNavigation, into it before calling
   * build.
   */
  public final Bundle args = new Bundle();

  public UserTicketsDebugComposeFragmentBuilder competitionId(String competitionId) {
    args.putString("competitionId", competitionId);
    return this;
  }

  public UserTicketsDebugComposeFragment build() {
    UserTicketsDebugComposeFragment fragment = new UserTicketsDebugComposeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Throws IllegalStateException when competitionId was not set.
   */
  public static void injectArguments(UserTicketsDebugComposeFragment fragment) {
    Bundle arguments = fragment.getArguments();
    // The required key is checked before anything is copied, so a failing Bundle leaves every
    // field of the fragment untouched.
    if (arguments == null || !arguments.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    if (arguments.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
    }
    fragment.competitionId = arguments.getString("competitionId");
  }
}
