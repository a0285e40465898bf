package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.graphics.Color
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Background with color or gradient.
 */
internal data class RoundTileBackground constructor(val color: Color, val gradient: UiTheme.Theme.Gradient? = null)
