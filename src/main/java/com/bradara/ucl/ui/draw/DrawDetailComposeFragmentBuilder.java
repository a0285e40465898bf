/*
 * Moves the draw detail params into the fragment. The constructor requires them, build attaches
 * the Bundle, and bindArguments reads them back along with an optional hasBottomNavigation flag.
 */
package com.bradara.ucl.ui.draw;

import android.os.Bundle;

import com.bradara.feature.core.navigation.DrawDetailFragmentParams;

/**
 * Builder for {@link DrawDetailComposeFragment}: the draw params go under "drawParams", the key that
 * bindArguments (and the FragmentArgs injector) read back.
 */
public final class DrawDetailComposeFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public DrawDetailComposeFragmentBuilder(DrawDetailFragmentParams drawParams) {
    mArguments.putParcelable("drawParams", drawParams);
  }

  public DrawDetailComposeFragment build() {
    DrawDetailComposeFragment fragment = new DrawDetailComposeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static void bindArguments(DrawDetailComposeFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // isTopLevel is written before the required-key check, so a Bundle without drawParams can
    // still set it just before the throw.
    if (args.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("drawParams")) {
      throw new IllegalStateException("required argument drawParams is not set");
    }
    // The explicit cast throws ClassCastException if a Parcelable of another type was stored under
    // this key.
    fragment.drawParams = (DrawDetailFragmentParams) args.getParcelable("drawParams");
  }
}
