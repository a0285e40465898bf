/*
 * Builds an EventCompanionOnboardingComposeFragment from a required competition id and four
 * optional chained values, all stored in one arguments Bundle. injectArguments copies that Bundle
 * back into the fragment's fields and throws when the arguments or the competition id are missing.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import android.os.Bundle;

import com.bradara.feature.common.datamodels.general.RsTab;

public final class EventCompanionOnboardingComposeFragmentBuilder {
  /**
   * Setters return this, so calls chain, for example new
   * EventCompanionOnboardingComposeFragmentBuilder(id).fromDeepLink(true).build().
   */
  public final Bundle mArguments = new Bundle();

  public EventCompanionOnboardingComposeFragmentBuilder(String eventCompanionCompetitionId) {
    this.mArguments.putString("eventCompanionCompetitionId", eventCompanionCompetitionId);
  }

  // Each setter writes the key that injectArguments reads.
  public EventCompanionOnboardingComposeFragmentBuilder selectedTab(RsTab selectedTab) {
    mArguments.putSerializable("selectedTab", selectedTab);
    return this;
  }

  public EventCompanionOnboardingComposeFragmentBuilder fromDeepLink(boolean fromDeepLink) {
    mArguments.putBoolean("fromDeepLink", fromDeepLink);
    return this;
  }

  public EventCompanionOnboardingComposeFragmentBuilder fromMapButton(boolean fromMapButton) {
    mArguments.putBoolean("fromMapButton", fromMapButton);
    return this;
  }

  public EventCompanionOnboardingComposeFragmentBuilder fromEcAlviRoButton(boolean fromEcAlviRoButton) {
    mArguments.putBoolean("fromEcAlviRoButton", fromEcAlviRoButton);
    return this;
  }

  public EventCompanionOnboardingComposeFragment build() {
    EventCompanionOnboardingComposeFragment fragment = new EventCompanionOnboardingComposeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(EventCompanionOnboardingComposeFragment mFragment) {
    Bundle args = mFragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional keys are copied under these field names: fromMapButton into hasLoaded, fromDeepLink
    // into shouldRefresh, fromEcAlviRoButton into hasInitialized, and selectedTab into rsTab. An
    // absent key leaves its field unchanged.
    if (args.containsKey("hasBottomNavigation")) {
      mFragment.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    if (args.containsKey("fromMapButton")) {
      mFragment.hasLoaded = args.getBoolean("fromMapButton");
    }
    // hasBottomNavigation and fromMapButton are applied before this check, so when the id is
    // missing those fields may already have changed by the time the exception is thrown.
    if (!args.containsKey("eventCompanionCompetitionId")) {
      throw new IllegalStateException("required argument eventCompanionCompetitionId is not set");
    }
    mFragment.eventCompanionCompetitionId = args.getString("eventCompanionCompetitionId");
    if (args.containsKey("fromDeepLink")) {
      mFragment.shouldRefresh = args.getBoolean("fromDeepLink");
    }
    if (args.containsKey("fromEcAlviRoButton")) {
      mFragment.hasInitialized = args.getBoolean("fromEcAlviRoButton");
    }
    if (args.containsKey("selectedTab")) {
      // The getSerializable result is cast to RsTab; a null stored under selectedTab yields a null
      // rsTab.
      mFragment.rsTab = (RsTab) args.getSerializable("selectedTab");
    }
  }
}
