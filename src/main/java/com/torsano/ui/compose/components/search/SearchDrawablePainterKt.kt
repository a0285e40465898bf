/*
 * Shows the themed search icon as an Image with no content description. A new painter, and so a
 * new bitmap, is built each time this function recomposes.
 */
package com.torsano.ui.compose.components.search

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.torsano.domain.entities.theme.builders.UiTheme

@Composable
internal fun DrawableImage(
    modifier: Modifier,
    uiTheme: UiTheme.Theme,
    cornerRadius: Float
) {

    val context = LocalContext.current

    // cornerRadius is passed as the painter's size, so it sets the icon's side before density
    // scaling.
    val painter = SearchDrawablePainter(context, uiTheme, cornerRadius)

    Image(
        painter,
        contentDescription = null,
        modifier = modifier
    )
}
