/*
 * Builds a match event's gallery image data from raw photo triples and an optional sponsor,
 * keeping only complete photo entries.
 */
package com.bradara.android.core.component.ui.selritia.matchevent.bold

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

data class GalleryMatchImageData(
    val listPhotos: ArrayList<GalleryPhotoItem>,
    val sponsorData: GallerySponsorData?
) : BaseMatchImageData() {

    companion object {
        // Returns null when no entry has both an id and an image URL.
        fun create(
            dataList: ArrayList<Triple<String?, String?, String?>>,
            sponsor: Sponsor?,
        ): GalleryMatchImageData? {
            // A null sponsor gives null sponsorData; otherwise the code and logo URL carry over
            // and the intro text is localised.
            val sponsorDTO = sponsor?.run {
                GallerySponsorData(
                    code = this.code,
                    displayText = LanguageHelper.getLocalizedStringMap(this.introText?.translations) ?: "",
                    logoUrl = this.logoUrl
                )
            }

            // Each triple is (photo id, URL, text). For example, three entries where one lacks a
            // URL yield two photos, and the text may stay null.
            val filtered = dataList.filter { it.first != null && it.second != null }
            val listPhotos = filtered.map {
                GalleryPhotoItem(
                    photoId = it.first!!,
                    url = it.second!!,
                    text = it.third
                )
            }.takeIf { it.isNotEmpty() }

            // The list is copied into a new ArrayList because the constructor takes an ArrayList
            // while map returns a List.
            return listPhotos?.let {
                GalleryMatchImageData(
                    listPhotos = ArrayList(listPhotos),
                    sponsorData = sponsorDTO
                )
            }
        }
    }
}
