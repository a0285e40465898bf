/*
 * Describes one cell of the label–value table: value and label text, an optional per-match average
 * line, and a label colour that applies only while showCardColor is true.
 */
package com.bradara.feature.common.components.stats

import androidx.compose.ui.graphics.Color
import com.bradara.feature.common.components.ComposeStringBuilder

data class LabelValueTableItem(
    val valueDisplayString: String,
    val displayName: String,
    val showAveragePerMatch: Boolean = false,
    val averagePerMatchString: ComposeStringBuilder? = null,
    val showCardColor: Boolean = true,
    val cardColor: Color? = null,
)
