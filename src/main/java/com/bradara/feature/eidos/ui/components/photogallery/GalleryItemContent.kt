package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

// Page content for a horizontal pager showing one square image per page.
internal fun GalleryItemContent(items: List<String?>): @Composable PagerScope.(Int) -> Unit = { index ->
    AsyncImage(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentScale = ContentScale.Crop,
        model = items[index],
        contentDescription = null,
    )
}
