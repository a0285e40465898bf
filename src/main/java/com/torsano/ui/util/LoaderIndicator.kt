package com.torsano.ui.util

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The spinner a card shows over its media while the content its action opens is loading.
 */
@Composable
internal fun LoaderIndicator(modifier: Modifier, color: Color) {
    CircularProgressIndicator(modifier = modifier, color = color)
}
