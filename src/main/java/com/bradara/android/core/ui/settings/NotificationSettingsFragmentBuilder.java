/*
 * Collects the optional competition id and bottom-navigation flag into a Bundle through chained
 * setters, and build() hands that Bundle to a new fragment. injectArguments later copies whichever
 * keys are present back into the fragment's fields.
 */
package com.bradara.android.core.ui.settings;

import android.os.Bundle;

/**
 * The FragmentArgs builder of NotificationSettingsFragment: competitionId and hasBottomNavigation
 * are optional and keep the fragment's defaults when not set.
 */
public final class NotificationSettingsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public NotificationSettingsFragmentBuilder competitionId(String competitionId) {
    mArguments.putString("competitionId", competitionId);
    return this;
  }

  public NotificationSettingsFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  public static void injectArguments(NotificationSettingsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Each key is read only when present, so an unset option leaves the fragment's field at its
    // own default.
    if (args.containsKey("competitionId")) {
      fragment.competitionId = args.getString("competitionId");
    }
    if (args.containsKey("hasBottomNavigation")) {
      // The hasBottomNavigation key is stored in the fragment's isTopLevel field.
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
  }

  public NotificationSettingsFragment build() {
    NotificationSettingsFragment fragment = new NotificationSettingsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
