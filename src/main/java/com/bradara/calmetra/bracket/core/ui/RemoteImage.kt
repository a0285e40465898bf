/*
 * Wraps the shared remote image component for the bracket screens. It forwards the caller's
 * arguments in order and appends the game id from the current theme parameters, so callers never
 * supply that id themselves.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.ui.shared.components.RemoteImage as SharedRemoteImage

/**
 * Arguments go to the shared component by position rather than by name. Reordering parameters on
 * either side can shift values into the wrong slots wherever the types match, such as the nullable
 * Painter ones. The game id is read during composition and is not exposed as a parameter.
 */
@Suppress("LongParameterList")
@Composable
internal fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    placeholderResId: Int? = null,
    cacheEnabled: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    tint: Color = Color.Unspecified,
    placeholder: Painter? = null,
    fallbackPlaceholder: Painter? = null,
    contentDescription: String? = null
) {
    // The fallback painter is passed for both the fallback and the error slot
    SharedRemoteImage(
        url,
        modifier,
        placeholderResId,
        cacheEnabled,
        contentScale,
        alignment,
        tint,
        placeholder,
        fallbackPlaceholder,
        fallbackPlaceholder,
        contentDescription,
        themeParams().gameId,
    )
}
