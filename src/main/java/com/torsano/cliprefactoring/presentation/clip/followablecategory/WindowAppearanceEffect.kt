/*
 * Runs as a DisposableEffect body: refreshes the theme first, then colours the activity window's
 * status bar and sets icon appearance for both system bars from darkStatusBar, returning a result
 * that resets them on disposal.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat

internal class WindowAppearanceEffect(
    private val refreshTheme: RefreshThemeAction,
    private val context: Context,
    private val darkStatusBar: Boolean,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        refreshTheme()
        // Light appearance draws dark icons, so a dark bar gets false and a light bar true.
        val isDarkIcons = !darkStatusBar
        // The context must be an Activity, or this cast throws ClassCastException.
        return (context as Activity).window.let {
            // opaque black for a dark bar, white otherwise
            it.statusBarColor = if (darkStatusBar) -16777216 else -1
            WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = isDarkIcons
            WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightNavigationBars = isDarkIcons
            // Disposal turns the status bar black with light icons whatever darkStatusBar was.
            WindowAppearanceDisposable(it)
        }
    }
}
