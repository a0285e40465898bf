package com.torsano.ui.util

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The key-focus registry of the clips screen (a FocusNavigator over the TV player's container);
 * null where the clips run on a touch screen, and then controls register nothing.
 */
val ClipRegistryLocal = staticCompositionLocalOf<FocusNavigator?> { null }
