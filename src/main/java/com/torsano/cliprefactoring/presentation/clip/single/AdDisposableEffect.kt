/*
 * Supplies a DisposableEffect body for one ad; each run returns a new AdDisposable for the ad
 * captured at construction, so disposal behaviour lives there.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.domain.entities.ads.AdContainer

internal class AdDisposableEffect(private val ad: AdContainer) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return AdDisposable(ad)
    }
}
