/*
 * Binds one bottom banner ad state to a composable lambda that draws BottomBannerAd with it.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState

class BottomBannerContentLambda(private val adState: BottomBannerAdState) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ClipComposables.BottomBannerAd(adState)
    }
}
