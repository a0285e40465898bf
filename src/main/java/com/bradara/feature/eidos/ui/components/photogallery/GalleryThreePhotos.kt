/*
 * Lays out a gallery card for three photos: a wide-screen hero from item 0 above a row of two
 * equal wide-screen images from items 1 and 2. Each image calls onImageClick with its index in
 * data. Any items past index 2 are ignored, so a longer list shows only its first three.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Unlike the four-photo card, the lower row here uses wide-screen tiles rather than squares.
 */
@Composable
internal fun GalleryThreePhotos(
    modifier: Modifier,
    data: ArrayList<UiGalleryPhotoItem>,
    onImageClick: (Int) -> Unit,
) {
    // Rejects lists with fewer than three items before any indexing. Otherwise data[2] would fail
    // partway through composition.
    require(data.size >= 3) {
        "Expected at least 3 images for gallery card, found ${data.size}"
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = rememberAsyncImagePainter(data[0].url),
            contentDescription = "",
            modifier = Modifier
                .aspectRatioOf(AspectRatio.WIDE_SCREEN)
                .clickable { onImageClick(0) },
            contentScale = ContentScale.Crop
        )
        // Spacing m sets the gap below the hero.
        Row(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.m),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f on both images gives each one half of the row width. The end padding here
            // and the start padding on the next image together make a gap of two spacing-s units.
            Image(
                painter =  rememberAsyncImagePainter(data[1].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f, true)
                    .aspectRatioOf(AspectRatio.WIDE_SCREEN)
                    .padding(end = UefaTheme.sizes.spacing.s)
                    .clickable { onImageClick(1) },
                contentScale = ContentScale.Crop
            )
            // Mirrors the left image and reports index 2 when tapped.
            Image(
                painter = rememberAsyncImagePainter(data[2].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f, true)
                    .aspectRatioOf(AspectRatio.WIDE_SCREEN)
                    .padding(start = UefaTheme.sizes.spacing.s)
                    .clickable { onImageClick(2) },
                contentScale = ContentScale.Crop
            )
        }
    }
}
