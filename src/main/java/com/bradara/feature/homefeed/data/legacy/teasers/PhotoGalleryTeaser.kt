/*
 * Adds an untyped list of gallery items, empty by default, to a parcelable ContentTeaser.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.bradara.features.eidos.api.models.ContentTeaser
import kotlinx.parcelize.Parcelize

@Parcelize
class PhotoGalleryTeaser: ContentTeaser(), Parcelable {

    var items: List<Any> = emptyList()

    companion object
}
