/*
 * Holds one shared composable lambda that draws the share icon, so every caller reuses the same
 * value.
 */
package com.bradara.ucl.ui.draw

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.ShareIconComponent

@Suppress("ktlint:standard:filename")
internal object ComposableSingletons {
    val `lambda-1`: @Composable (() -> Unit) = { ShareIconComponent() }
}
