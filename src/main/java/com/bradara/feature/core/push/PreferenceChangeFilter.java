package com.bradara.feature.core.push;

import android.content.SharedPreferences;

/**
 * Passes on only the preference changes its mode cares about to the wrapped listener.
 */
public final class PreferenceChangeFilter
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  // 0: notification preferences (for a TeamDetailViewModel), otherwise: favourite/followed team preferences
  public final int mode;
  public final SharedPreferences.OnSharedPreferenceChangeListener listener;

  public PreferenceChangeFilter(
      final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener, final int id) {
    mode = id;
    listener = onSharedPreferenceChangeListener;
  }

  /** Passes on only the favourite and followed team preferences. */
  public PreferenceChangeFilter(final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    this(onSharedPreferenceChangeListener, 1);
  }

  @Override
  public void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {
    switch (mode) {
      case 0:
        // A null key is dropped. Other keys pass only when they start with "PREF_NOTIFICATION".
        if (key == null || !key.startsWith("PREF_NOTIFICATION")) {
          return;
        }
        listener.onSharedPreferenceChanged(prefs, key);
        return;
      default:
        // Switching on a null String throws NullPointerException, so null is rejected first.
        if (key == null) {
          return;
        }
        switch (key) {
          case "PREF_FAVOURITE_TEAM_WOMEN":
          case "PREF_FAVOURITE_TEAM":
          case "PREF_FOLLOWED_TEAMS_WOMEN":
          case "PREF_FOLLOWED_TEAMS":
            // Only these four team keys reach the listener. Every other key falls into default and
            // is ignored.
            listener.onSharedPreferenceChanged(prefs, key);
          default:
            return;
        }
    }
  }
}
