/*
 * Implements EventCompanionScreenViewModel.Factory, whose create method takes the initial tab,
 * competition id, token, ad value, and the onboarding and pager-swipe flags.
 */
package com.bradara.ucl.ui.eventCompanion.hub;

import com.bradara.feature.eventcompanion.EventCompanionPage;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EventCompanionScreenViewModel_Factory_Impl implements EventCompanionScreenViewModel.Factory {
  @Override
  public final EventCompanionScreenViewModel create(EventCompanionPage.ECTab initialTab,
      String competitionId, String ecToken, String openAd, boolean isOnboarding,
      boolean enablePagerSwipe) {
    throw new NullPointerException();
  }
}
