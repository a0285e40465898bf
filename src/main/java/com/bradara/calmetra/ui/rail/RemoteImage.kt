/*
 * Forwards to the shared RemoteImage, tagging requests with the "gh_rail" user-agent suffix and
 * using Crop when contentScale is null.
 */
package com.bradara.calmetra.ui.rail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
internal fun RemoteImage(
    src: String?,
    contentScale: ContentScale? = ContentScale.Crop,
    modifier: Modifier,
) {
    com.bradara.calmetra.ui.shared.components.RemoteImage(
        url = src,
        modifier = modifier,
        contentScale = contentScale ?: ContentScale.Crop,
        userAgentSuffix = "gh_rail",
    )
}
