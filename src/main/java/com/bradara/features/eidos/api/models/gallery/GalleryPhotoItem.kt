/*
 * Parcelable photo with id, URL and optional text for Bundle passing.
 */
package com.bradara.features.eidos.api.models.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryPhotoItem(
    val photoId: String,
    val url: String,
    val text: String?
) : Parcelable
