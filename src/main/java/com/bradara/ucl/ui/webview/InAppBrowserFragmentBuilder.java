/*
 * Stores a start URL in an argument bundle, and validates the argument bundle of an in-app browser
 * fragment, copying the bottom-navigation flag onto it.
 */
package com.bradara.ucl.ui.webview;

import android.os.Bundle;

public final class InAppBrowserFragmentBuilder {
  public final Bundle arguments;

  public InAppBrowserFragmentBuilder(String startUrl) {
    arguments = new Bundle();
    arguments.putString("START_URL", startUrl);
  }

  /**
   * Reads the fragment's arguments; only the bottom navigation flag is stored on the fragment.
   */
  public final static void injectArguments(InAppBrowserFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only presence is checked, so a builder made with a null startUrl still passes, because
    // putString records the key with a null value.
    if (!args.containsKey("START_URL")) {
      throw new IllegalStateException("required argument START_URL is not set");
    }
    args.getString("START_URL");
    if (args.containsKey("hasBottomNavigation")) {
      // The constructor writes only START_URL, so this key and the optional ones below appear only
      // if a caller adds them to the public arguments bundle.
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (args.containsKey("SHOW_ACTIONS")) {
      args.getBoolean("SHOW_ACTIONS");
    }
    if (args.containsKey("SHOW_TITLE_AND_URL")) {
      args.getBoolean("SHOW_TITLE_AND_URL");
    }
    if (args.containsKey("RELOAD_UNTIL_SUCCESSFUL")) {
      args.getBoolean("RELOAD_UNTIL_SUCCESSFUL");
    }
    if (args.containsKey("URL_DESCRIPTION")) {
      args.getString("URL_DESCRIPTION");
    }
  }
}
