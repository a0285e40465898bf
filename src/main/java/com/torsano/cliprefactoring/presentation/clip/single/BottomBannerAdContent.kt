/*
 * Shows the bottom banner ad by passing the given ad state straight to
 * ClipComposables.BottomBannerAd.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState

@Composable
internal fun BottomBannerAdContent(adState: BottomBannerAdState) {
    ClipComposables.BottomBannerAd(ad = adState)
}
