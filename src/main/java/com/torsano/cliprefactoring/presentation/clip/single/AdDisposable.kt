package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import com.torsano.domain.entities.ads.AdContainer

/**
 * What [AdDisposableEffect] leaves behind: when the clip's ad surface leaves composition, the GAM
 * ad bound to it (native or banner) is told through its own onDispose.
 */
internal class AdDisposable(private val ad: AdContainer) : DisposableEffectResult {
    override fun dispose() {
        ad.nativeAd?.onDispose?.invoke()
        ad.bannerAd?.onDispose?.invoke()
    }
}
