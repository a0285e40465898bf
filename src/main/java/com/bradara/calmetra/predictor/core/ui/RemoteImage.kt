package com.bradara.calmetra.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.bradara.calmetra.predictor.core.theme.themeParams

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
) {
    // The first seven arguments are passed by position, so their order must match the shared
    // RemoteImage. gameId comes from the current theme params, not the caller.
    com.bradara.calmetra.ui.shared.components.RemoteImage(url,modifier,placeholder,circularBorder,contentScale,contentAlignment,placeholderBackgroundColor,
        errorDrawable = errorDrawable, sizeDp = sizeDp, gameId = themeParams().gameId)

}
