/*
 * Renders a live marker by passing the modifier to PulseEffect with its defaults.
 */
package com.bradara.android.core.component.ui.compose.liveindicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun LiveIndicator(modifier: Modifier) {
    PulseEffect(modifier)
}
