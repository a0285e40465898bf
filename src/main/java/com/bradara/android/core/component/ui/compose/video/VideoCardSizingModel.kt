/*
 * Bundles an icon size, icon padding, a text style and title padding into one value.
 */
package com.bradara.android.core.component.ui.compose.video

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class VideoCardSizingModel(
    val iconSize: Dp,
    val iconPadding: Dp,
    val textStyle: TextStyle,
    val titlePadding: Dp
)
