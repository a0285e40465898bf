/*
 * Adapts an older parameter set to the shared RemoteImage component. It merges the two size inputs
 * into one value, resolves the placeholder resource into a painter, and turns the circular-border
 * and background options into modifiers.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource

/**
 * A null url is passed straight through, so how it is handled is left to the shared component.
 */
@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int? = null,
    circularBorder: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
    contentAlignment: Alignment = Alignment.Center,
    placeholderBackgroundColor: Color = Color.Unspecified,
    errorDrawable: Painter? = null,
    sizeDp: String? = null,
    urlScale: Int? = null,
    fallbackPainter: Painter? = null,
    autoSize: Boolean = false,
    contentDescription: String? = null,
) {
    // The clip is applied before the background, so a circular border also clips the placeholder
    // color to the circle. urlScale takes priority over sizeDp. With urlScale 3 and sizeDp "48"
    // the size is 3. With urlScale null it is 48. With a non-numeric sizeDp such as "abc" it is
    // null.
    com.bradara.calmetra.ui.shared.components.RemoteImage(
        url = url,
        modifier = modifier.then(if (circularBorder) Modifier.clip(CircleShape) else Modifier)
            .background(placeholderBackgroundColor),
        size = urlScale ?: sizeDp?.toIntOrNull(),
        useOriginalSize = autoSize,
        contentScale = contentScale,
        alignment = contentAlignment,
        placeholder = placeholder?.let { painterResource(it) },
        fallback = fallbackPainter,
        error = errorDrawable,
        contentDescription = contentDescription,
    )
}
