/*
 * Modifier transform sizing an element to width-to-height 2:3, trying width constraints first.
 */
package com.torsano.ui.platform

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

internal val ConditionalAspectRatio = { modifier: Modifier ->
    modifier.aspectRatio(
        ratio = 2f / 3f,
        matchHeightConstraintsFirst = false
    )
}
