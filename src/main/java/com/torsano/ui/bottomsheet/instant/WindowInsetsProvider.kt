/*
 * Holds one shared function that returns the instant sheet's AndroidWindowInsets, read through the
 * Composer passed to it; its Int argument is ignored.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.runtime.Composer

/**
 * Supplies the window insets used by the instant sheet.
 */
object WindowInsetsProvider {
    val defaultInstance: (Composer, Int) -> AndroidWindowInsets = { composer, _ ->
        composer.F(-2052448567)
        val insets = WindowInsets_androidKt.a(composer)
        composer.N()
        insets
    }
}
