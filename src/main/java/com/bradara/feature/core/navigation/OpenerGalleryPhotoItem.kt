/*
 * Parcelable photo record with an id, a url and nullable text, storable in a Bundle.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenerGalleryPhotoItem(
    val photoId: String,
    val url: String,
    val text: String?,
) : Parcelable
