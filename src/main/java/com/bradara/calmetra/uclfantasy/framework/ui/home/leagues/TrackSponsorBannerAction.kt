/*
 * Logs a header-slot sponsor banner impression tagged with the fragment's current tracking
 * constant, which is whatever TrackScreenAction last stored.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.core.library.tracking.CalmeTraTracking

private class TrackSponsorBannerAction(private val fragment: LeaguesFragment) : () -> Unit {
  override fun invoke() {
    fragment.track.trackSponsorBannerImpression(
      slot = CalmeTraTracking.BannerCreativeSlot.Header,
      screen = fragment.trackConstant
    )
  }
}
