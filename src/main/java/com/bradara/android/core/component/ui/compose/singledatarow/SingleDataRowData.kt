/*
 * Holds what one data row shows: the main text and its alignment, plus an optional dot colour and
 * right-hand value.
 */
package com.bradara.android.core.component.ui.compose.singledatarow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

data class SingleDataRowData (
    val text: String,
    val circleColor: Color? = null,
    val rightText: String?  = null,
    val textAlignment: TextAlign
)
