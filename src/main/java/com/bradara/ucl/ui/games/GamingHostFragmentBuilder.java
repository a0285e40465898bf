/*
 * Stores a gaming host fragment's arguments in one Bundle and reads them back into the fragment's
 * fields: the constructor writes gameId, the chained setters add optional values, build attaches
 * the Bundle, and injectArguments, run on the fragment side, copies only the keys that are
 * present.
 */
package com.bradara.ucl.ui.games;

import android.os.Bundle;

/**
 * The FragmentArgs builder of GamingHostFragment: gameId is required, checkAvailability and extras
 * are optional and keep the fragment's defaults when not set.
 */
public final class GamingHostFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public GamingHostFragmentBuilder(String gameId) {
    mArguments.putString("gameId", gameId);
  }

  public static GamingHostFragment newGamingHostFragment(String gameId) {
    return new GamingHostFragmentBuilder(gameId).build();
  }

  public GamingHostFragmentBuilder checkAvailability(boolean checkAvailability) {
    mArguments.putBoolean("checkAvailability", checkAvailability);
    return this;
  }

  public GamingHostFragmentBuilder extras(Bundle extras) {
    mArguments.putBundle("extras", extras);
    return this;
  }

  public static void injectArguments(GamingHostFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A null gameId still passes, since a key mapped to null is still contained; the fragment then
    // gets a null gameId.
    if (!args.containsKey("gameId")) {
      throw new IllegalStateException("required argument gameId is not set");
    }
    fragment.gameId = args.getString("gameId");
    if (args.containsKey("checkAvailability")) {
      fragment.checkAvailability = args.getBoolean("checkAvailability");
    }
    if (args.containsKey("extras")) {
      // Calling extras(null) also stores the key, so injection replaces the field's default with
      // null instead of keeping it.
      fragment.extras = args.getBundle("extras");
    }
  }

  public GamingHostFragment build() {
    GamingHostFragment fragment = new GamingHostFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
