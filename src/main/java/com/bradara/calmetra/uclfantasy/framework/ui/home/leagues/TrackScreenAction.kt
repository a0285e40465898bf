/*
 * Stores the given screen as the fragment's tracking constant, then reports a screen view. Later
 * sponsor and decline events reuse that stored value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant

private class TrackScreenAction(private val fragment: LeaguesFragment) : (TrackConstant) -> Unit {
  override fun invoke(screen: TrackConstant) {
    fragment.trackConstant = screen
    fragment.track.trackScreen(fragment.requireActivity(), fragment.trackConstant.screenName)
  }
}
