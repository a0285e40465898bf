/*
 * Parcelable gallery payload: a list of photos plus sponsor details, which may be null.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiGalleryData(
    val data: ArrayList<UiGalleryPhotoItem>,
    val sponsorData: UiGallerySponsorData?,
) : Parcelable
