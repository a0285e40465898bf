/*
 * Undoes window styling when a disposable effect is disposed: the status bar colour is reset and
 * light appearance is turned off for the status and navigation bars, so both draw light icons.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

class WindowAppearanceDisposable(
    private val window: Window,
) : DisposableEffectResult {
    override fun dispose(): Unit = window.run {
        // restore an opaque black status bar
        statusBarColor = -16777216
        WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
        WindowInsetsControllerCompat(this, window.decorView).isAppearanceLightNavigationBars = false
    }
}
