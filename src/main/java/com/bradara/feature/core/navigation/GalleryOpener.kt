/*
 * Opens the photo gallery at a chosen index, or opens a single photo.
 */
package com.bradara.feature.core.navigation

interface GalleryOpener {
    /**
     * Unlike openGalleryAtIndex, this also takes a competition id and a nullable sponsor code and
     * match id.
     */
    fun openGallery(
        competitionId: String,
        galleryItems: ArrayList<OpenerGalleryPhotoItem>,
        selectedIndex: Int,
        sponsorCode: String?,
        matchId: String?
    )

    fun openGalleryAtIndex(galleryItems: ArrayList<OpenerGalleryPhotoItem>, selectedIndex: Int)

    fun openGalleryPhoto(galleryItem: OpenerGalleryPhotoItem)
}
