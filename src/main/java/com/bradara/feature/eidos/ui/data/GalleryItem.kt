/*
 * A gallery entry holding its untyped item list, optional sponsor data and competition id;
 * equality and hash read all three.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

class GalleryItem(
    val data: List<*>,
    val sponsorData: GallerySponsorData?,
    val competitionId: String
): ArticleItem() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GalleryItem -> false
        // List equality compares elements in order, so the same items reordered are unequal.
        data != other.data -> false
        sponsorData != other.sponsorData -> false
        competitionId != other.competitionId -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // A missing sponsor contributes 0.
        result = 31 * result + (sponsorData?.hashCode() ?: 0)
        result = 31 * result + competitionId.hashCode()
        return result
    }

    override fun toString(): String =
        "GalleryItem(data=$data, sponsorData=$sponsorData, competitionId=$competitionId)"
}
