/*
 * Builds a LandeLiaFragment whose Bundle holds a required usage and optional flags and gender, and
 * reads them back into its fields. The constructor stores usage, the chained setters add optional
 * keys to the same Bundle, and build() attaches it. injectArguments throws when there is no Bundle
 * or no usage, and copies each optional key only when present.
 */
package com.bradara.ucl.ui.teams.landelia;

import android.os.Bundle;

import com.bradara.feature.common.datamodels.general.Gender;
import com.bradara.feature.core.navigation.LandeLiaUsage;

/**
 * Arguments of LandeLiaFragment: the required usage and the optional flags and gender that
 * LandeLiaOpenerImpl sets. Usage and gender are enums, so they travel as Serializable.
 */
public final class LandeLiaFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LandeLiaFragmentBuilder(LandeLiaUsage usage) {
    mArguments.putSerializable("usage", usage);
  }

  public LandeLiaFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  /**
   * The Bundle key is spelled "fromBotomNavigation", and injectArguments reads that exact key into
   * fromBottomNavigation, so both spellings must stay as they are.
   */
  public LandeLiaFragmentBuilder fromBotomNavigation(boolean fromBotomNavigation) {
    mArguments.putBoolean("fromBotomNavigation", fromBotomNavigation);
    return this;
  }

  public LandeLiaFragmentBuilder hideProfileIcon(boolean hideProfileIcon) {
    mArguments.putBoolean("hideProfileIcon", hideProfileIcon);
    return this;
  }

  public LandeLiaFragmentBuilder openAddLandeLiaForGender(Gender openAddLandeLiaForGender) {
    mArguments.putSerializable("openAddLandeLiaForGender", openAddLandeLiaForGender);
    return this;
  }

  public LandeLiaFragment build() {
    LandeLiaFragment fragment = new LandeLiaFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(LandeLiaFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // hasBottomNavigation is read before usage is checked, so isTopLevel can already be set when
    // the missing-usage exception is thrown.
    if (args.containsKey("hasBottomNavigation")) {
      fragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("usage")) {
      throw new IllegalStateException("required argument usage is not set");
    }
    // Usage and gender travel as Serializable and are cast back; another type stored under these
    // keys throws ClassCastException.
    fragment.usage = (LandeLiaUsage) args.getSerializable("usage");
    if (args.containsKey("fromBotomNavigation")) {
      fragment.fromBottomNavigation = args.getBoolean("fromBotomNavigation");
    }
    if (args.containsKey("hideProfileIcon")) {
      fragment.hideProfileIcon = args.getBoolean("hideProfileIcon");
    }
    if (args.containsKey("openAddLandeLiaForGender")) {
      fragment.openAddLandeLiaForGender = (Gender) args.getSerializable("openAddLandeLiaForGender");
    }
  }
}
