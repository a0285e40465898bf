package com.bradara.feature.core.navigation

interface GalleryOpener {
    fun openGallery(
        galleryTitle: String?,
        photos: ArrayList<OpenerGalleryPhotoItem>,
        currentIndex: Int,
        galleryOpenerMode: String,
        articleTitleSeason: String?
    )

    fun openGalleryAtIndex(photos: ArrayList<OpenerGalleryPhotoItem>, initialIndex: Int)

    fun openGalleryPhoto(photo: OpenerGalleryPhotoItem)
}
