/*
 * Shows an image loaded from a URL through Coil's AsyncImage. It is scaled with Crop unless the
 * caller passes another ContentScale, and sized by the caller's modifier.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun BasicPhoto(
    modifier: Modifier,
    url: String,
    scale: ContentScale = ContentScale.Crop,
) {
    AsyncImage(
        model = url,
        contentDescription = "",
        modifier = modifier,
        contentScale = scale,
    )
}
