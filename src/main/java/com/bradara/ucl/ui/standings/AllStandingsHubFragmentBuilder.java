/*
 * Copies launch arguments from a fragment's argument Bundle into fields of
 * AllStandingsHubFragment. The constructor writes the one required key into mArguments.
 * injectArguments throws if the Bundle or that key is missing, then copies each optional key only
 * when present, so absent keys leave the existing field values alone.
 */
package com.bradara.ucl.ui.standings;

import android.os.Bundle;

public final class AllStandingsHubFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public AllStandingsHubFragmentBuilder(boolean showInfoPrompt) {
    mArguments.putBoolean("shouldShowBackButton", showInfoPrompt);
  }

  public static final void injectArguments(AllStandingsHubFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("shouldShowBackButton")) {
      throw new IllegalStateException("required argument shouldShowBackButton is not set");
    }
    // Key and field names differ: "shouldShowBackButton" fills showInfoPrompt,
    // "hasBottomNavigation" fills isTopLevel and "competitionCode" fills themeName.
    fragment.showInfoPrompt = args.getBoolean("shouldShowBackButton");
    if (args.containsKey("phase")) {
      fragment.competitionPhase = args.getString("phase");
    }
    if (args.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (args.containsKey("competitionId")) {
      fragment.competitionId = args.getString("competitionId");
    }
    if (args.containsKey("competitionCode")) {
      fragment.themeName = args.getString("competitionCode");
    }
  }
}
