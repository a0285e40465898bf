/*
 * Lays out one or two gallery photos side by side in a row, each a cropped square whose image is
 * loaded asynchronously from its url. Tapping a photo passes that photo's index in the list to
 * onImageClick. Items after the second are never drawn.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * data must hold at least one item, because data[0] is read without a check; an empty list throws.
 */
@Composable
internal fun TwoPhotoGallery(
    modifier: Modifier,
    data: ArrayList<UiGalleryPhotoItem>,
    onImageClick: (Int) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each image gets padding only on its inner edge, so the two images are separated by two s
        // spacings. The click lambda is remembered with onImageClick as key, so it stays the same
        // across recompositions until the callback changes.
        Image(
            modifier = Modifier
                .weight(1f)
                .aspectRatioOf(AspectRatio.SQUARE)
                .padding(end = UefaTheme.sizes.spacing.s)
                .clickable(onClick = remember(onImageClick) { { onImageClick(0) } }),
            painter = rememberAsyncImagePainter(data[0].url),
            contentDescription = "",
            contentScale = ContentScale.Crop,
        )

        // The second image is drawn only when the size is exactly 2, so a size of 1, or 3 and
        // more, shows only the first image.
        if (data.size == 2) {
            Image(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatioOf(AspectRatio.SQUARE)
                    .padding(start = UefaTheme.sizes.spacing.s)
                    .clickable(onClick = remember(onImageClick) { { onImageClick(1) } }),
                painter = rememberAsyncImagePainter(data[1].url),
                contentDescription = "",
                contentScale = ContentScale.Crop,
            )
        }
    }
}
