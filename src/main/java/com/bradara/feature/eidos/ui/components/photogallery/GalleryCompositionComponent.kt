package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A gallery's photos in the layout that fits their count (four or more: a wide photo above three
 * tiles; three: a wide photo above two; one or two: side by side), with the sponsor's logo below
 * when the gallery has one. onImageClick receives the tapped photo's index in data.
 */
@Composable
fun GalleryCompositionComponent(
    modifier: Modifier = Modifier,
    data: UiGalleryData,
    onImageClick: (Int) -> Unit,
) {
    Column(modifier = modifier) {
        val photos = data.data
        when {
            photos.size >= 4 -> GalleryMultiplePhotos(Modifier.fillMaxWidth(), photos, onImageClick)
            photos.size == 3 -> GalleryThreePhotos(Modifier.fillMaxWidth(), photos, onImageClick)
            photos.isNotEmpty() -> TwoPhotoGallery(Modifier.fillMaxWidth(), photos, onImageClick)
        }
        data.sponsorData?.let { GallerySponsorComponent(Modifier, it) }
    }
}
