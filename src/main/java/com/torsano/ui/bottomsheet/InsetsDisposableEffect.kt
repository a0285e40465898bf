/*
 * Builds the body of a Compose DisposableEffect that turns off the light status-bar appearance
 * while the sheet is visible. On invoke it creates an insets controller for the window and view,
 * then returns an InsetsRestoreEffect sharing the same ref so dispose can put the old flag back.
 */
package com.torsano.ui.bottomsheet

import android.view.View
import android.view.Window
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
internal class InsetsDisposableEffect(
    private val window: Window,
    private val view: View,
    private val sheetState: SheetState,
    private val savedLightStatus: Ref.ObjectRef<Boolean?>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val insetsController = WindowInsetsControllerCompat(window, view)
        // The current flag is saved before it is overwritten. If the sheet is hidden nothing is
        // saved or changed, so dispose restores whatever the ref already held.
        if (sheetState.isVisible) {
            savedLightStatus.element = insetsController.isAppearanceLightStatusBars
            insetsController.isAppearanceLightStatusBars = false
        }
        return InsetsRestoreEffect(savedLightStatus, insetsController)
    }
}
