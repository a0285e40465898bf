@file:JvmName("GalleryOpenerImplKt")

package com.bradara.ucl.helper.opener

import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

/**
 * Sizing the target list up front avoids regrowth. Order, count and text match the input.
 */
fun ArrayList<OpenerGalleryPhotoItem>.toGalleryPhotoItems(): ArrayList<GalleryPhotoItem> =
    mapTo(ArrayList(size)) {
        GalleryPhotoItem(
            photoId = it.photoId,
            url = it.url,
            text = it.text,
        )
    }

fun OpenerGalleryPhotoItem.toGalleryPhotoItem(): GalleryPhotoItem =
    GalleryPhotoItem(
        photoId = photoId,
        url = url,
        text = text,
    )
