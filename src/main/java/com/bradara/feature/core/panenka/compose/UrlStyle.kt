/*
 * Styling for links in text: color, underline, and bold.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

data class UrlStyle(val textColor: Color, val underlineLinks: Boolean = false, val boldText: Boolean = false)
