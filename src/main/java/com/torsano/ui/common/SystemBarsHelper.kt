/*
 * Lets the activity window draw behind the system bars; the root view's insets listener returns
 * the insets unchanged and applies no padding.
 */
@file:JvmName("SystemBarsHelper")

package com.torsano.ui.common

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

// Edge-to-edge helpers

/**
 * Call from Activity.
 */
fun BaseActivity2.enableEdgeToEdge(rootView: ViewGroup) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
        insets
    }
}
