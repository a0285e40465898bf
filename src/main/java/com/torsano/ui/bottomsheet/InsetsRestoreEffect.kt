/*
 * Undoes InsetsDisposableEffect on dispose by writing the saved status-bar flag back. A null ref,
 * meaning nothing was saved, leaves the bars untouched.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.jvm.internal.Ref

internal class InsetsRestoreEffect(
    private val savedLightStatus: Ref.ObjectRef<Boolean?>,
    private val insetsController: WindowInsetsControllerCompat,
) : DisposableEffectResult {
    override fun dispose() {
        savedLightStatus.element?.let { insetsController.isAppearanceLightStatusBars = it }
    }
}
