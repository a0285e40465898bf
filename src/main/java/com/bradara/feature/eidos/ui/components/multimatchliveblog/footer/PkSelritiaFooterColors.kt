package com.bradara.feature.eidos.ui.components.multimatchliveblog.footer

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used for the footer of a SelriTia.
 *
 * This class encapsulates the colors for the footer's content and highlighted text.
 */
@Immutable
data class PkSelritiaFooterColors(
    val contentColor: Color,
    val highlightedColor: Color,
)
