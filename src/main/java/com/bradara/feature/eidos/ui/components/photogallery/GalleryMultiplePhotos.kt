/*
 * Lays out a gallery card of at least four photos: a wide-screen hero image from item 0 sits above
 * a row of three equal square tiles from items 1 to 3. Each tile reports its own list index
 * through onImageClick. When there are more than four photos, the fourth tile gets a dark
 * translucent overlay with a count of the rest. Items after index 3 are never drawn or loaded
 * here.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The caller owns data and how indexes map to photos; onImageClick only ever receives a position
 * in data from 0 to 3, never a url.
 */
@Composable
internal fun GalleryMultiplePhotos(
    modifier: Modifier,
    data: ArrayList<UiGalleryPhotoItem>,
    onImageClick: (Int) -> Unit,
) {
    // Throws IllegalArgumentException for fewer than four items, because indexes 0 to 3 are read
    // below without checks; a three-item list would otherwise fail at data[3] during composition.
    require(data.size >= 4) { "Expected at least 4 images for gallery card, found ${data.size}" }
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

        // Theme spacing m separates the hero from the tile row.
        Row(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.m),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each tile has weight 1f, so the row width is split into thirds. The end, horizontal
            // and start paddings put two spacing-s units between neighbouring tiles, one from each
            // side.
            Image(
                painter = rememberAsyncImagePainter(data[1].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f, true)
                    .aspectRatioOf(AspectRatio.SQUARE)
                    .padding(end = UefaTheme.sizes.spacing.s)
                    .clickable { onImageClick(1) },
                contentScale = ContentScale.Crop
            )
            Image(
                painter = rememberAsyncImagePainter(data[2].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f, true)
                    .aspectRatioOf(AspectRatio.SQUARE)
                    .padding(horizontal = UefaTheme.sizes.spacing.s)
                    .clickable { onImageClick(2) },
                contentScale = ContentScale.Crop
            )
            // With exactly four photos the last tile is a plain image. With five or more it
            // becomes the overlay tile below.
            if (data.size == 4) {
                Image(
                    painter = rememberAsyncImagePainter(data[3].url),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f, true)
                        .aspectRatioOf(AspectRatio.SQUARE)
                        .padding(start = UefaTheme.sizes.spacing.s)
                        .clickable { onImageClick(3) },
                    contentScale = ContentScale.Crop
                )
            } else {
                // Last tile is dimmed and shows how many further photos there are
                Box(
                    modifier = Modifier
                        .weight(1f, true)
                        .aspectRatioOf(AspectRatio.SQUARE)
                        .padding(start = UefaTheme.sizes.spacing.s)
                        .clickable { onImageClick(3) },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Fills the weighted square so the overlay can match its bounds. The enclosing
                    // Box handles the click, so the image has no clickable of its own.
                    Image(
                        painter = rememberAsyncImagePainter(data[3].url),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Drawn after the image, so it sits on top. Black at 50 percent alpha darkens
                    // the photo underneath the count.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.Black.copy(alpha = 0.5f), RectangleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Counts the photos beyond the four on screen; with 7 items this reads +3.
                        // Tapping the tile still reports index 3 and never a hidden item.
                        Text(
                            text = "+${data.size - 4}",
                            color = UefaTheme.colors.neutral.text02,
                            textAlign = TextAlign.Center,
                            style = UefaTheme.typography.l_130_SystemBold
                        )
                    }
                }
            }
        }
    }
}
