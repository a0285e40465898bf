/*
 * Builds a TicketingComposeFragment whose Bundle holds one required competition id, and reads it
 * back into the fragment. injectArguments throws before touching any field when the Bundle or the
 * id is missing, and sets isTopLevel only when the Bundle has hasBottomNavigation.
 */
package com.bradara.ucl.ui.ticketing;

import android.os.Bundle;

/**
 * Arguments of TicketingComposeFragment: the required competitionId, stored under "competitionId".
 */
public final class TicketingComposeFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TicketingComposeFragmentBuilder(String competitionId) {
    mArguments.putString("competitionId", competitionId);
  }

  public TicketingComposeFragment build() {
    TicketingComposeFragment fragment = new TicketingComposeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static void injectArguments(TicketingComposeFragment fragment) {
    Bundle arguments = fragment.getArguments();
    // A missing Bundle and a missing key give the same exception, so the message does not tell
    // them apart.
    if (arguments == null || !arguments.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    if (arguments.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
    }
    fragment.competitionId = arguments.getString("competitionId");
  }
}
